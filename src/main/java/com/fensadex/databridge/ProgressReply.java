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

public final class ProgressReply extends GeneratedMessageLite<ProgressReply, ProgressReply.Builder> implements ProgressOrBuilder {
    private static final ProgressReply DEFAULT_INSTANCE;

    public static final int ERRORCODE_FIELD_NUMBER = 2;
    public static final int MSG_FIELD_NUMBER = 4;
    private static volatile Parser<ProgressReply> PARSER;
    public static final int PROGRESS_FIELD_NUMBER = 3;
    public static final int SEQ_FIELD_NUMBER = 1;

    private int errorCode_;
    private String msg_;
    private int progress_;
    private int seq_;

    private ProgressReply() {
        this.msg_ = "";
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    private void clearProgress() {
        this.progress_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static ProgressReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProgressReply parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgressReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ProgressReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setErrorCode(int value) {
        this.errorCode_ = value;
    }

    private void setMsg(String value) {
        value.getClass();
        this.msg_ = value;
    }

    private void setMsgBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.msg_ = value.toStringUtf8();
    }

    private void setProgress(int value) {
        this.progress_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProgressReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208",
                    new Object[]{"seq_", "errorCode_", "progress_", "msg_"}
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (ProgressReply.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }

                return defaultInstanceBasedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getErrorCode() {
        return errorCode_;
    }

    @Override
    public String getMsg() {
        return msg_;
    }

    @Override
    public ByteString getMsgBytes() {
        return ByteString.copyFromUtf8(msg_);
    }

    @Override
    public int getProgress() {
        return progress_;
    }

    @Override
    public int getSeq() {
        return seq_;
    }

    public static Builder newBuilder(ProgressReply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProgressReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProgressReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgressReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgressReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgressReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgressReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgressReply parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgressReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProgressReply parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgressReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        ProgressReply defaultInstance = new ProgressReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProgressReply.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProgressReply, ProgressReply.Builder> implements ProgressOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearErrorCode() {
            this.copyOnWrite();
            ((ProgressReply) this.instance).clearErrorCode();
            return this;
        }

        public Builder clearMsg() {
            this.copyOnWrite();
            ((ProgressReply) this.instance).clearMsg();
            return this;
        }

        public Builder clearProgress() {
            this.copyOnWrite();
            ((ProgressReply) this.instance).clearProgress();
            return this;
        }

        public Builder clearSeq() {
            this.copyOnWrite();
            ((ProgressReply) this.instance).clearSeq();
            return this;
        }

        public Builder setErrorCode(int value) {
            this.copyOnWrite();
            ((ProgressReply) this.instance).setErrorCode(value);
            return this;
        }

        public Builder setMsg(String value) {
            this.copyOnWrite();
            ((ProgressReply) this.instance).setMsg(value);
            return this;
        }

        public Builder setMsgBytes(ByteString value) {
            this.copyOnWrite();
            ((ProgressReply) this.instance).setMsgBytes(value);
            return this;
        }

        @Override
        public int getErrorCode() {
            return ((ProgressReply) this.instance).getErrorCode();
        }

        @Override
        public String getMsg() {
            return ((ProgressReply) this.instance).getMsg();
        }

        @Override
        public ByteString getMsgBytes() {
            return ((ProgressReply) this.instance).getMsgBytes();
        }

        @Override
        public int getProgress() {
            return ((ProgressReply) this.instance).getProgress();
        }

        @Override
        public int getSeq() {
            return ((ProgressReply) this.instance).getSeq();
        }

        public Builder setProgress(int value) {
            this.copyOnWrite();
            ((ProgressReply) this.instance).setProgress(value);
            return this;
        }

        public Builder setSeq(int value) {
            this.copyOnWrite();
            ((ProgressReply) this.instance).setSeq(value);
            return this;
        }
    }
}
