package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ObjectDetectInitReply extends GeneratedMessageLite<ObjectDetectInitReply, ObjectDetectInitReply.ReplyBuilder> implements ErrorStatusOrBuilder2 {
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    private static volatile Parser<ObjectDetectInitReply> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final ObjectDetectInitReply DEFAULT_INSTANCE = new ObjectDetectInitReply();
    private int errorCode_;
    private int seq_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ObjectDetectInitReply.class, DEFAULT_INSTANCE);
    }

    public static final class ReplyBuilder extends GeneratedMessageLite.Builder<ObjectDetectInitReply, ReplyBuilder> implements ErrorStatusOrBuilder2 {

        public ReplyBuilder clearErrorCode() {
            copyOnWrite();
            ((ObjectDetectInitReply) this.instance).clearErrorCode();
            return this;
        }

        public ReplyBuilder clearSeq() {
            copyOnWrite();
            ((ObjectDetectInitReply) this.instance).clearSeq();
            return this;
        }

        public ReplyBuilder setErrorCode(int value) {
            copyOnWrite();
            ((ObjectDetectInitReply) this.instance).setErrorCode(value);
            return this;
        }

        public ReplyBuilder setSeq(int value) {
            copyOnWrite();
            ((ObjectDetectInitReply) this.instance).setSeq(value);
            return this;
        }

        @Override
        public int getErrorCode() {
            return ((ObjectDetectInitReply) this.instance).getErrorCode();
        }

        @Override
        public int getSeq() {
            return ((ObjectDetectInitReply) this.instance).getSeq();
        }

        private ReplyBuilder() {
            super(ObjectDetectInitReply.DEFAULT_INSTANCE);
        }
    }

    private ObjectDetectInitReply() {
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static ObjectDetectInitReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReplyBuilder newBuilder() {
        return (ReplyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectDetectInitReply parseDelimitedFrom(InputStream input) throws IOException {
        return (ObjectDetectInitReply) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ObjectDetectInitReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setErrorCode(int value) {
        this.errorCode_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"seq_", "errorCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ObjectDetectInitReply> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ObjectDetectInitReply.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ObjectDetectInitReply();
            case NEW_BUILDER:
                return new ReplyBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getErrorCode() {
        return this.errorCode_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    public static ReplyBuilder newBuilder(ObjectDetectInitReply prototype) {
        return (ReplyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectDetectInitReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitReply) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectInitReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectInitReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectInitReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitReply parseFrom(InputStream input) throws IOException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectInitReply parseFrom(CodedInputStream input) throws IOException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
