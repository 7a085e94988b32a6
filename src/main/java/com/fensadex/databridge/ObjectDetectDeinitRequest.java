package com.fensadex.databridge;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code ObjectDetectDeinitRequest}
 */
public final class ObjectDetectDeinitRequest extends
        GeneratedMessageLite<ObjectDetectDeinitRequest, ObjectDetectDeinitRequest.Builder> implements
        ObjectDetectDeinitRequestOrBuilder {
    private ObjectDetectDeinitRequest() {
    }
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <code>int32 seq = 1;</code>
     * @return The seq.
     */
    @java.lang.Override
    public int getSeq() {
        return seq_;
    }
    /**
     * <code>int32 seq = 1;</code>
     * @param value The seq to set.
     */
    private void setSeq(int value) {

        seq_ = value;
    }
    /**
     * <code>int32 seq = 1;</code>
     */
    private void clearSeq() {

        seq_ = 0;
    }

    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.ObjectDetectDeinitRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.ObjectDetectDeinitRequest) com.google.protobuf.GeneratedMessageLite
                .parseDelimitedFrom( DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.fensadex.databridge.ObjectDetectDeinitRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ObjectDetectDeinitRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.fensadex.databridge.ObjectDetectDeinitRequest, Builder> implements
            ObjectDetectDeinitRequestOrBuilder {
        // Construct using com.fensadex.databridge.ObjectDetectDeinitRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 seq = 1;</code>
         * @return The seq.
         */
        @java.lang.Override
        public int getSeq() {
            return instance.getSeq();
        }
        /**
         * <code>int32 seq = 1;</code>
         * @param value The seq to set.
         * @return This builder for chaining.
         */
        public Builder setSeq(int value) {
            copyOnWrite();
            instance.setSeq(value);
            return this;
        }
        /**
         * <code>int32 seq = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSeq() {
            copyOnWrite();
            instance.clearSeq();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.fensadex.databridge.ObjectDetectDeinitRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "seq_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.fensadex.databridge.ObjectDetectDeinitRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (com.fensadex.databridge.ObjectDetectDeinitRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.fensadex.databridge.ObjectDetectDeinitRequest>(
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


    private static final com.fensadex.databridge.ObjectDetectDeinitRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new com.fensadex.databridge.ObjectDetectDeinitRequest();
        GeneratedMessageLite.registerDefaultInstance(
                com.fensadex.databridge.ObjectDetectDeinitRequest.class, DEFAULT_INSTANCE);
    }

    public static com.fensadex.databridge.ObjectDetectDeinitRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.fensadex.databridge.ObjectDetectDeinitRequest> PARSER;

    public static com.google.protobuf.Parser<com.fensadex.databridge.ObjectDetectDeinitRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
