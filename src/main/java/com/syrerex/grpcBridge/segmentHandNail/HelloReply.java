package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class HelloReply extends
        GeneratedMessageLite<HelloReply,HelloReply.ReplyBuilder> implements MessageOrBuilder {
    private HelloReply() {
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_ = "";
    /**
     * <code>string message = 1;</code>
     * @return The message.
     */
    public String getMessage() {
        return message_;
    }
    /**
     * <code>string message = 1;</code>
     * @return The bytes for message.
     */
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 1;</code>
     * @param value
     */
    private void setMessage(String value) {
            value.getClass();
        message_ = value;
    }
    /**
     * <code>string message = 1;</code>
     */
    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 1;</code>
     * @param value
     */
    private void setMessageBytes(ByteString value) {
            checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
    }

    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply.ReplyBuilder newBuilder() {
        return (com.syrerex.grpcBridge.segmentHandNail.HelloReply.ReplyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply.ReplyBuilder newBuilder(com.syrerex.grpcBridge.segmentHandNail.HelloReply prototype) {
        return (com.syrerex.grpcBridge.segmentHandNail.HelloReply.ReplyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ReplyBuilder extends
            GeneratedMessageLite.Builder<
                    com.syrerex.grpcBridge.segmentHandNail.HelloReply, ReplyBuilder> implements
            MessageOrBuilder {
        // Construct using com.syrerex.grpcBridge.segmentHandNail.HelloReply.newBuilder()
        private ReplyBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string message = 1;</code>
         * @return The message.
         */
        public String getMessage() {
            return instance.getMessage();
        }
        /**
         * <code>string message = 1;</code>
         * @return The bytes for message.
         */
        public ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }
        /**
         * <code>string message = 1;</code>
         * @param value
         */
        public ReplyBuilder setMessage4(String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }
        /**
         * <code>string message = 1;</code>
         */
        public ReplyBuilder clearMessage4() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }
        /**
         * <code>string message = 1;</code>
         * @param value
         */
        public ReplyBuilder setMessageBytes4(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.syrerex.grpcBridge.segmentHandNail.HelloReply();
            }
            case NEW_BUILDER: {
                return new ReplyBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "message_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.syrerex.grpcBridge.segmentHandNail.HelloReply> parser = PARSER;
                if (parser == null) {
                    synchronized (com.syrerex.grpcBridge.segmentHandNail.HelloReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.syrerex.grpcBridge.segmentHandNail.HelloReply>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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


    private static final com.syrerex.grpcBridge.segmentHandNail.HelloReply DEFAULT_INSTANCE;
    static {
        HelloReply defaultInstance = new HelloReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HelloReply.class, defaultInstance);
    }

    public static com.syrerex.grpcBridge.segmentHandNail.HelloReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HelloReply> PARSER;

    public static com.google.protobuf.Parser<HelloReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
