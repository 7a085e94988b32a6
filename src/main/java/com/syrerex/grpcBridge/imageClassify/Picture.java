package com.syrerex.grpcBridge.imageClassify;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 图片实例
 */
public final class Picture extends com.google.protobuf.GeneratedMessageLite<Picture, Picture.Builder> implements PictureOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 5;
    public static final int WIDTH_FIELD_NUMBER = 3;
    private static final Picture DEFAULT_INSTANCE = new Picture();
    private static volatile Parser<Picture> PARSER;
    private int height_;
    private int index_;
    private int width_;
    private String data_ = "";
    private String type_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Picture.class, DEFAULT_INSTANCE);
    }

    private Picture() {
    }

    private void clearData() {

        this.data_ = getDefaultInstance().getData();
    }

    private void clearHeight() {

        this.height_ = 0;
    }

    private void clearIndex() {

        this.index_ = 0;
    }

    private void clearType() {

        this.type_ = getDefaultInstance().getType();
    }

    private void clearWidth() {

        this.width_ = 0;
    }

    public static Picture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Picture parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Picture parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Picture> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(String value) {
        value.getClass();

        this.data_ = value;
    }

    private void setDataBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        this.data_ = value.toStringUtf8();
    }

    private void setHeight(int value) {

        this.height_ = value;
    }

    private void setIndex(int value) {

        this.index_ = value;
    }

    private void setType(String value) {
        value.getClass();

        this.type_ = value;
    }

    private void setTypeBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        this.type_ = value.toStringUtf8();
    }

    private void setWidth(int value) {

        this.width_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Picture();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "index_",
                        "data_",
                        "width_",
                        "height_",
                        "type_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0208\u0003\u0004\u0004\u0004\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                Parser<Picture> parser = PARSER;
                if (parser == null) {
                    synchronized (Picture.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Picture>(DEFAULT_INSTANCE);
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


    /**
     * string data = 2;
     *
     * @return The data.
     */
    @Override
    public String getData() {
        return data_;
    }

    /**
     * string data = 2;
     *
     * @return The bytes for data.
     */
    @Override
    public com.google.protobuf.ByteString
    getDataBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(data_);
    }

    /**
     * <pre>
     *图片高度
     * </pre>
     * <p>
     * int32 height = 4;
     *
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height_;
    }

    /**
     * int32 index = 1;
     *
     * @return The index.
     */
    @Override
    public int getIndex() {
        return index_;
    }

    /**
     * string type = 5;
     *
     * @return The type.
     */
    @Override
    public String getType() {
        return type_;
    }

    /**
     * string type = 5;
     *
     * @return The bytes for type.
     */
    @Override
    public com.google.protobuf.ByteString
    getTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }

    /**
     * <pre>
     *图片宽带
     * </pre>
     * <p>
     * int32 width = 3;
     *
     * @return The width.
     */
    @Override
    public int getWidth() {
        return width_;
    }

    public static Builder newBuilder(Picture prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Picture parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Picture parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Picture parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Picture parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Picture parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Picture parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Picture parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Picture parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Picture parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Picture parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Picture, Builder> implements PictureOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * string data = 2;
         *
         * @return This builder for chaining.
         */
        public Builder clearData2() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

        /**
         * <pre>
         *图片高度
         * </pre>
         * <p>
         * int32 height = 4;
         *
         * @return This builder for chaining.
         */
        public Builder clearHeight2() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }

        /**
         * int32 index = 1;
         *
         * @return This builder for chaining.
         */
        public Builder clearIndex2() {
            copyOnWrite();
            instance.clearIndex();
            return this;
        }

        /**
         * string type = 5;
         *
         * @return This builder for chaining.
         */
        public Builder clearType2() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         *图片宽带
         * </pre>
         * <p>
         * int32 width = 3;
         *
         * @return This builder for chaining.
         */
        public Builder clearWidth2() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        /**
         * string data = 2;
         *
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public Builder setData2(
                String value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        /**
         * string data = 2;
         *
         * @param value The bytes for data to set.
         * @return This builder for chaining.
         */
        public Builder setDataBytes2(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDataBytes(value);
            return this;
        }

        /**
         * string data = 2;
         *
         * @return The data.
         */
        @Override
        public String getData() {
            return instance.getData();
        }

        /**
         * string data = 2;
         *
         * @return The bytes for data.
         */
        @Override
        public com.google.protobuf.ByteString
        getDataBytes() {
            return instance.getDataBytes();
        }

        /**
         * <pre>
         *图片高度
         * </pre>
         * <p>
         * int32 height = 4;
         *
         * @return The height.
         */
        @Override
        public int getHeight() {
            return instance.getHeight();
        }

        /**
         * int32 index = 1;
         *
         * @return The index.
         */
        @Override
        public int getIndex() {
            return instance.getIndex();
        }

        /**
         * string type = 5;
         *
         * @return The type.
         */
        @Override
        public String getType() {
            return instance.getType();
        }

        /**
         * string type = 5;
         *
         * @return The bytes for type.
         */
        @Override
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return instance.getTypeBytes();
        }

        /**
         * <pre>
         *图片宽带
         * </pre>
         * <p>
         * int32 width = 3;
         *
         * @return The width.
         */
        @Override
        public int getWidth() {
            return instance.getWidth();
        }

        /**
         * <pre>
         *图片高度
         * </pre>
         * <p>
         * int32 height = 4;
         *
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight2(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }

        /**
         * int32 index = 1;
         *
         * @param value The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex2(int value) {
            copyOnWrite();
            instance.setIndex(value);
            return this;
        }

        /**
         * string type = 5;
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType2(
                String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * string type = 5;
         *
         * @param value The bytes for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeBytes2(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        /**
         * <pre>
         *图片宽带
         * </pre>
         * <p>
         * int32 width = 3;
         *
         * @param value The width to set.
         * @return This builder for chaining.
         */
        public Builder setWidth2(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
    }
}
