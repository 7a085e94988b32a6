package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code Object}
 */
public final class DetectObject extends
        GeneratedMessageLite<DetectObject, DetectObject.Builder> implements
        ClassifiedBoxOrBuilder {
    private DetectObject() {
        classify_ = "";
    }
    public static final int X_FIELD_NUMBER = 1;
    private float x_;
    /**
     * <code>float x = 1;</code>
     * @return The x.
     */
    @java.lang.Override
    public float getX() {
        return x_;
    }
    /**
     * <code>float x = 1;</code>
     * @param value The x to set.
     */
    private void setX(float value) {

        x_ = value;
    }
    /**
     * <code>float x = 1;</code>
     */
    private void clearX() {

        x_ = 0F;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private float y_;
    /**
     * <code>float y = 2;</code>
     * @return The y.
     */
    @java.lang.Override
    public float getY() {
        return y_;
    }
    /**
     * <code>float y = 2;</code>
     * @param value The y to set.
     */
    private void setY(float value) {

        y_ = value;
    }
    /**
     * <code>float y = 2;</code>
     */
    private void clearY() {

        y_ = 0F;
    }

    public static final int WIDTH_FIELD_NUMBER = 3;
    private int width_;
    /**
     * <code>int32 width = 3;</code>
     * @return The width.
     */
    @java.lang.Override
    public int getWidth() {
        return width_;
    }
    /**
     * <code>int32 width = 3;</code>
     * @param value The width to set.
     */
    private void setWidth(int value) {

        width_ = value;
    }
    /**
     * <code>int32 width = 3;</code>
     */
    private void clearWidth() {

        width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 4;
    private int height_;
    /**
     * <code>int32 height = 4;</code>
     * @return The height.
     */
    @java.lang.Override
    public int getHeight() {
        return height_;
    }
    /**
     * <code>int32 height = 4;</code>
     * @param value The height to set.
     */
    private void setHeight(int value) {

        height_ = value;
    }
    /**
     * <code>int32 height = 4;</code>
     */
    private void clearHeight() {

        height_ = 0;
    }

    public static final int CLASSIFY_FIELD_NUMBER = 5;
    private String classify_;
    /**
     * <code>string classify = 5;</code>
     * @return The classify.
     */
    @java.lang.Override
    public String getClassify() {
        return classify_;
    }
    /**
     * <code>string classify = 5;</code>
     * @return The bytes for classify.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClassifyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(classify_);
    }
    /**
     * <code>string classify = 5;</code>
     * @param value The classify to set.
     */
    private void setClassify(
        String value) {
      // throws NullPointerException for a null value
      value.getClass();

        classify_ = value;
    }
    /**
     * <code>string classify = 5;</code>
     */
    private void clearClassify() {

        classify_ = getDefaultInstance().getClassify();
    }
    /**
     * <code>string classify = 5;</code>
     * @param value The bytes for classify to set.
     */
    private void setClassifyBytes(
        com.google.protobuf.ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      classify_ = value.toStringUtf8();
    }

    public static final int SCORE_FIELD_NUMBER = 6;
    private float score_;
    /**
     * <code>float score = 6;</code>
     * @return The score.
     */
    @java.lang.Override
    public float getScore() {
        return score_;
    }
    /**
     * <code>float score = 6;</code>
     * @param value The score to set.
     */
    private void setScore(float value) {

        score_ = value;
    }
    /**
     * <code>float score = 6;</code>
     */
    private void clearScore() {

        score_ = 0F;
    }

    public static com.fensadex.databridge.DetectObject parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom( DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.fensadex.databridge.DetectObject parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.DetectObject parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fensadex.databridge.DetectObject parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fensadex.databridge.DetectObject parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (com.fensadex.databridge.DetectObject) com.google.protobuf.GeneratedMessageLite
                .parseDelimitedFrom( DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.fensadex.databridge.DetectObject prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Object}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.fensadex.databridge.DetectObject, Builder> implements
            ClassifiedBoxOrBuilder {
        // Construct using com.fensadex.databridge.DetectObject.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>float x = 1;</code>
         * @return The x.
         */
        @java.lang.Override
        public float getX() {
            return instance.getX();
        }
        /**
         * <code>float x = 1;</code>
         * @param value The x to set.
         * @return This builder for chaining.
         */
        public Builder setX(float value) {
            copyOnWrite();
            instance.setX(value);
            return this;
        }
        /**
         * <code>float x = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearX() {
            copyOnWrite();
            instance.clearX();
            return this;
        }

        /**
         * <code>float y = 2;</code>
         * @return The y.
         */
        @java.lang.Override
        public float getY() {
            return instance.getY();
        }
        /**
         * <code>float y = 2;</code>
         * @param value The y to set.
         * @return This builder for chaining.
         */
        public Builder setY(float value) {
            copyOnWrite();
            instance.setY(value);
            return this;
        }
        /**
         * <code>float y = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearY() {
            copyOnWrite();
            instance.clearY();
            return this;
        }

        /**
         * <code>int32 width = 3;</code>
         * @return The width.
         */
        @java.lang.Override
        public int getWidth() {
            return instance.getWidth();
        }
        /**
         * <code>int32 width = 3;</code>
         * @param value The width to set.
         * @return This builder for chaining.
         */
        public Builder setWidth(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
        /**
         * <code>int32 width = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearWidth() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        /**
         * <code>int32 height = 4;</code>
         * @return The height.
         */
        @java.lang.Override
        public int getHeight() {
            return instance.getHeight();
        }
        /**
         * <code>int32 height = 4;</code>
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * <code>int32 height = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }

        /**
         * <code>string classify = 5;</code>
         * @return The classify.
         */
        @java.lang.Override
        public String getClassify() {
            return instance.getClassify();
        }
        /**
         * <code>string classify = 5;</code>
         * @return The bytes for classify.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getClassifyBytes() {
            return instance.getClassifyBytes();
        }
        /**
         * <code>string classify = 5;</code>
         * @param value The classify to set.
         * @return This builder for chaining.
         */
        public Builder setClassify(
                String value) {
            copyOnWrite();
            instance.setClassify(value);
            return this;
        }
        /**
         * <code>string classify = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearClassify() {
            copyOnWrite();
            instance.clearClassify();
            return this;
        }
        /**
         * <code>string classify = 5;</code>
         * @param value The bytes for classify to set.
         * @return This builder for chaining.
         */
        public Builder setClassifyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setClassifyBytes(value);
            return this;
        }

        /**
         * <code>float score = 6;</code>
         * @return The score.
         */
        @java.lang.Override
        public float getScore() {
            return instance.getScore();
        }
        /**
         * <code>float score = 6;</code>
         * @param value The score to set.
         * @return This builder for chaining.
         */
        public Builder setScore(float value) {
            copyOnWrite();
            instance.setScore(value);
            return this;
        }
        /**
         * <code>float score = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearScore() {
            copyOnWrite();
            instance.clearScore();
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
                return new com.fensadex.databridge.DetectObject();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "x_",
                        "y_",
                        "width_",
                        "height_",
                        "classify_",
                        "score_",
                };
                java.lang.String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0001\u0002" +
                                "\u0001\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.fensadex.databridge.DetectObject> parser = PARSER;
                if (parser == null) {
                    synchronized (com.fensadex.databridge.DetectObject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.fensadex.databridge.DetectObject>(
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


    private static final com.fensadex.databridge.DetectObject DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new com.fensadex.databridge.DetectObject();
        GeneratedMessageLite.registerDefaultInstance(
                com.fensadex.databridge.DetectObject.class, DEFAULT_INSTANCE);
    }

    public static com.fensadex.databridge.DetectObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.fensadex.databridge.DetectObject> PARSER;

    public static com.google.protobuf.Parser<com.fensadex.databridge.DetectObject> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
