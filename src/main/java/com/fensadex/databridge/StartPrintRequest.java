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

public final class StartPrintRequest extends GeneratedMessageLite<StartPrintRequest, StartPrintRequest.Builder> implements StartPrintRequestOrBuilder {
    private static final StartPrintRequest DEFAULT_INSTANCE;
    public static final int METHOR_FIELD_NUMBER = 3;
    private static volatile Parser<StartPrintRequest> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int methor_;
    private int seq_;
    private int type_;

    private StartPrintRequest() {
    }

    private void clearMethor() {
        this.methor_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static StartPrintRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StartPrintRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StartPrintRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<StartPrintRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMethor(int value) {
        this.methor_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StartPrintRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"seq_", "type_", "methor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StartPrintRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (StartPrintRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getMethor() {
        return this.methor_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public int getType() {
        return this.type_;
    }

    public static StartPrintRequest parseFrom(InputStream input) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StartPrintRequest parseFrom(CodedInputStream input) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(StartPrintRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StartPrintRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StartPrintRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StartPrintRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StartPrintRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StartPrintRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StartPrintRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StartPrintRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        StartPrintRequest defaultInstance = new StartPrintRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StartPrintRequest.class, defaultInstance);
    }

    public static StartPrintRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartPrintRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StartPrintRequest, Builder> implements StartPrintRequestOrBuilder {
        public Builder clearMethor() {
            copyOnWrite();
            ((StartPrintRequest) this.instance).clearMethor();
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((StartPrintRequest) this.instance).clearSeq();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((StartPrintRequest) this.instance).clearType();
            return this;
        }

        @Override
        public int getMethor() {
            return ((StartPrintRequest) this.instance).getMethor();
        }

        @Override
        public int getSeq() {
            return ((StartPrintRequest) this.instance).getSeq();
        }

        @Override
        public int getType() {
            return ((StartPrintRequest) this.instance).getType();
        }

        public Builder setMethor(int value) {
            copyOnWrite();
            ((StartPrintRequest) this.instance).setMethor(value);
            return this;
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            ((StartPrintRequest) this.instance).setSeq(value);
            return this;
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((StartPrintRequest) this.instance).setType(value);
            return this;
        }

        private Builder() {
            super(StartPrintRequest.DEFAULT_INSTANCE);
        }
    }
}
