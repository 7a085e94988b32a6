package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ObjectDetectInitRequest extends GeneratedMessageLite<ObjectDetectInitRequest, ObjectDetectInitRequest.InitRequestBuilder> implements ModelPathDataOrBuilder {
    public static final int MODELPATH_FIELD_NUMBER = 2;
    private static volatile Parser<ObjectDetectInitRequest> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final ObjectDetectInitRequest DEFAULT_INSTANCE = new ObjectDetectInitRequest();
    private String modelPath_ = "";
    private int seq_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ObjectDetectInitRequest.class, DEFAULT_INSTANCE);
    }

    public static final class InitRequestBuilder extends GeneratedMessageLite.Builder<ObjectDetectInitRequest, InitRequestBuilder> implements ModelPathDataOrBuilder {

        public InitRequestBuilder clearModelPath() {
            copyOnWrite();
            ((ObjectDetectInitRequest) this.instance).clearModelPath();
            return this;
        }

        public InitRequestBuilder clearSeq() {
            copyOnWrite();
            ((ObjectDetectInitRequest) this.instance).clearSeq();
            return this;
        }

        public InitRequestBuilder setModelPath(String value) {
            copyOnWrite();
            ((ObjectDetectInitRequest) this.instance).setModelPath(value);
            return this;
        }

        public InitRequestBuilder setModelPathBytes(ByteString value) {
            copyOnWrite();
            ((ObjectDetectInitRequest) this.instance).setModelPathBytes(value);
            return this;
        }

        public InitRequestBuilder setSeq(int value) {
            copyOnWrite();
            ((ObjectDetectInitRequest) this.instance).setSeq(value);
            return this;
        }

        @Override
        public String getModelPath() {
            return ((ObjectDetectInitRequest) this.instance).getModelPath();
        }

        @Override
        public ByteString getModelPathBytes() {
            return ((ObjectDetectInitRequest) this.instance).getModelPathBytes();
        }

        @Override
        public int getSeq() {
            return ((ObjectDetectInitRequest) this.instance).getSeq();
        }

        private InitRequestBuilder() {
            super(ObjectDetectInitRequest.DEFAULT_INSTANCE);
        }
    }

    private ObjectDetectInitRequest() {
    }

    private void clearModelPath() {
        this.modelPath_ = getDefaultInstance().getModelPath();
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static ObjectDetectInitRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitRequestBuilder newBuilder() {
        return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectDetectInitRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (ObjectDetectInitRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ObjectDetectInitRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setModelPath(String value) {
        value.getClass();
        this.modelPath_ = value;
    }

    private void setModelPathBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.modelPath_ = value.toStringUtf8();
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[]{"seq_", "modelPath_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ObjectDetectInitRequest> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ObjectDetectInitRequest.class) {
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
                return new ObjectDetectInitRequest();
            case NEW_BUILDER:
                return new InitRequestBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getModelPath() {
        return this.modelPath_;
    }

    @Override
    public ByteString getModelPathBytes() {
        return ByteString.copyFromUtf8(this.modelPath_);
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    public static InitRequestBuilder newBuilder(ObjectDetectInitRequest prototype) {
        return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectDetectInitRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectInitRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectInitRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectInitRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectInitRequest parseFrom(InputStream input) throws IOException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectInitRequest parseFrom(CodedInputStream input) throws IOException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectInitRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectInitRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
