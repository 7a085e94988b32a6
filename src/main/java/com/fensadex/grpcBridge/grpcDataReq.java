package com.fensadex.grpcBridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class grpcDataReq extends
        GeneratedMessageLite<grpcDataReq,
                grpcDataReq.Builder> implements
        GrpcDataReqOrBuilder {
    public static final int STM32REQ_FIELD_NUMBER = 201;
    private static final grpcDataReq DEFAULT_INSTANCE;
    private static volatile Parser<grpcDataReq> PARSER;

    static {
        grpcDataReq defaultInstance = new grpcDataReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(grpcDataReq.class, defaultInstance);
    }

    private stm32Request stm32Req_;

    private grpcDataReq() {
    }

    public static grpcDataReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(grpcDataReq prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static grpcDataReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static grpcDataReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static grpcDataReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static grpcDataReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static grpcDataReq parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static grpcDataReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static grpcDataReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static grpcDataReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static grpcDataReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static grpcDataReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static grpcDataReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static grpcDataReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<grpcDataReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new grpcDataReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "stm32Req_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u00c9\u00c9\u0001\u0000\u0000\u0000\u00c9\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<grpcDataReq> parser = PARSER;
                if (parser == null) {
                    synchronized (grpcDataReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<grpcDataReq>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasStm32Req() {
        return stm32Req_ != null;
    }

    @Override
    public stm32Request getStm32Req() {
        return stm32Req_ == null ? stm32Request.getDefaultInstance() : stm32Req_;
    }

    private void setStm32Req(stm32Request value) {
        value.getClass();
        stm32Req_ = value;
    }

    private void mergeStm32Req(stm32Request value) {
        value.getClass();
        if (stm32Req_ != null &&
                stm32Req_ != stm32Request.getDefaultInstance()) {
            stm32Req_ =
                    stm32Request.newBuilder(stm32Req_).mergeFrom(value).buildPartial();
        } else {
            stm32Req_ = value;
        }
    }

    private void clearStm32Req() {
        stm32Req_ = null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    grpcDataReq, Builder> implements
            GrpcDataReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasStm32Req() {
            return instance.hasStm32Req();
        }

        @Override
        public stm32Request getStm32Req() {
            return instance.getStm32Req();
        }

        public Builder setStm32Req(stm32Request value) {
            copyOnWrite();
            instance.setStm32Req(value);
            return this;
        }

        public Builder setStm32Req(
                stm32Request.Stm32RequestBuilder builderForValue) {
            copyOnWrite();
            instance.setStm32Req(builderForValue.build());
            return this;
        }

        public Builder mergeStm32Req(stm32Request value) {
            copyOnWrite();
            instance.mergeStm32Req(value);
            return this;
        }

        public Builder clearStm32Req() {
            copyOnWrite();
            instance.clearStm32Req();
            return this;
        }

    }
}
