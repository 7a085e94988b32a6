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

public final class CmdRequest extends GeneratedMessageLite<CmdRequest, CmdRequest.Builder> implements CommandOrBuilder {
    public static final int CMD_FIELD_NUMBER = 1;
    public static final int PARAM_FIELD_NUMBER = 2;
    private static final CmdRequest DEFAULT_INSTANCE = new CmdRequest();
    private static volatile Parser<CmdRequest> PARSER = null;
    private int cmd_;
    private int param_;

    private CmdRequest() {
    }

    @Override // com.fensadex.databridge.CommandOrBuilder
    public int getCmd() {
        return this.cmd_;
    }

    private void setCmd(int value) {
        this.cmd_ = value;
    }

    private void clearCmd() {
        this.cmd_ = 0;
    }

    @Override // com.fensadex.databridge.CommandOrBuilder
    public int getParam() {
        return this.param_;
    }

    private void setParam(int value) {
        this.param_ = value;
    }

    private void clearParam() {
        this.param_ = 0;
    }

    public static CmdRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CmdRequest) parseFrom((CmdRequest) DEFAULT_INSTANCE, data);
    }

    public static CmdRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CmdRequest) parseFrom((CmdRequest) DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CmdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CmdRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CmdRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CmdRequest parseFrom(InputStream input) throws IOException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CmdRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CmdRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CmdRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CmdRequest parseFrom(CodedInputStream input) throws IOException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CmdRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CmdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CmdRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CmdRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"cmd_", "param_"};
                // Encoded field layout read by the protobuf lite runtime
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CmdRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CmdRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CmdRequest.class, DEFAULT_INSTANCE);
    }

    public static CmdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CmdRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CmdRequest, Builder> implements CommandOrBuilder {
        private Builder() {
            super(CmdRequest.DEFAULT_INSTANCE);
        }

        @Override // com.fensadex.databridge.CommandOrBuilder
        public int getCmd() {
            return ((CmdRequest) this.instance).getCmd();
        }

        public Builder setCmd(int value) {
            copyOnWrite();
            ((CmdRequest) this.instance).setCmd(value);
            return this;
        }

        public Builder clearCmd() {
            copyOnWrite();
            ((CmdRequest) this.instance).clearCmd();
            return this;
        }

        @Override // com.fensadex.databridge.CommandOrBuilder
        public int getParam() {
            return ((CmdRequest) this.instance).getParam();
        }

        public Builder setParam(int value) {
            copyOnWrite();
            ((CmdRequest) this.instance).setParam(value);
            return this;
        }

        public Builder clearParam() {
            copyOnWrite();
            ((CmdRequest) this.instance).clearParam();
            return this;
        }
    }
}
