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

public final class Stm32PassThrough extends GeneratedMessageLite<Stm32PassThrough, Stm32PassThrough.Builder> implements Stm32PassThroughOrBuilder {
    public static final int CMD_FIELD_NUMBER = 2;
    public static final int DATA_FIELD_NUMBER = 3;
    private static final Stm32PassThrough DEFAULT_INSTANCE;
    private static volatile Parser<Stm32PassThrough> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int cmd_;
    private ByteString data_ = ByteString.EMPTY;
    private int seq_;

    private Stm32PassThrough() {
    }

    private void clearCmd() {
        this.cmd_ = 0;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static Stm32PassThrough getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Stm32PassThrough parseDelimitedFrom(InputStream input) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Stm32PassThrough parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Stm32PassThrough> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCmd(int value) {
        this.cmd_ = value;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Stm32PassThrough();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\n", new Object[]{"seq_", "cmd_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Stm32PassThrough> parser = PARSER;
                if (parser == null) {
                    synchronized (Stm32PassThrough.class) {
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
    public int getCmd() {
        return this.cmd_;
    }

    @Override
    public ByteString getData() {
        return this.data_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    public static Stm32PassThrough parseFrom(InputStream input) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Stm32PassThrough parseFrom(CodedInputStream input) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(Stm32PassThrough prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Stm32PassThrough parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Stm32PassThrough parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Stm32PassThrough parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Stm32PassThrough parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Stm32PassThrough parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Stm32PassThrough parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Stm32PassThrough parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        Stm32PassThrough defaultInstance = new Stm32PassThrough();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Stm32PassThrough.class, defaultInstance);
    }

    public static Stm32PassThrough parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Stm32PassThrough) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Stm32PassThrough, Builder> implements Stm32PassThroughOrBuilder {
        public Builder clearCmd() {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).clearCmd();
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).clearData();
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).clearSeq();
            return this;
        }

        @Override
        public int getCmd() {
            return ((Stm32PassThrough) this.instance).getCmd();
        }

        @Override
        public ByteString getData() {
            return ((Stm32PassThrough) this.instance).getData();
        }

        @Override
        public int getSeq() {
            return ((Stm32PassThrough) this.instance).getSeq();
        }

        public Builder setCmd(int value) {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).setCmd(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).setData(value);
            return this;
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            ((Stm32PassThrough) this.instance).setSeq(value);
            return this;
        }

        private Builder() {
            super(Stm32PassThrough.DEFAULT_INSTANCE);
        }
    }
}
