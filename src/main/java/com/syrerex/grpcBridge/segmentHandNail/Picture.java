package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class Picture extends
        GeneratedMessageLite<Picture,Picture.PictureBuilder> implements DataOrBuilder {
    private Picture() {
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>int32 index = 1;</code>
     * @return The index.
     */
    public int getIndex() {
        return index_;
    }
    /**
     * <code>int32 index = 1;</code>
     * @param value
     */
    private void setIndex(int value) {

        index_ = value;
    }
    /**
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {

        index_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private String data_ = "";
    /**
     * <code>string data = 2;</code>
     * @return The data.
     */
    public String getData() {
        return data_;
    }
    /**
     * <code>string data = 2;</code>
     * @return The bytes for data.
     */
    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(data_);
    }
    /**
     * <code>string data = 2;</code>
     * @param value
     */
    private void setData(String value) {
            value.getClass();
        data_ = value;
    }
    /**
     * <code>string data = 2;</code>
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }
    /**
     * <code>string data = 2;</code>
     * @param value
     */
    private void setDataBytes(ByteString value) {
            checkByteStringIsUtf8(value);
        data_ = value.toStringUtf8();
    }

    public static final int WIDTH_FIELD_NUMBER = 3;
    private int width_;
    /**
     * <code>int32 width = 3;</code>
     * @return The width.
     */
    public int getWidth() {
        return width_;
    }
    /**
     * <code>int32 width = 3;</code>
     * @param value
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
    public int getHeight() {
        return height_;
    }
    /**
     * <code>int32 height = 4;</code>
     * @param value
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

    public static final int TYPE_FIELD_NUMBER = 5;
    private String type_ = "";
    /**
     * <code>string type = 5;</code>
     * @return The type.
     */
    public String getType() {
        return type_;
    }
    /**
     * <code>string type = 5;</code>
     * @return The bytes for type.
     */
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }
    /**
     * <code>string type = 5;</code>
     * @param value
     */
    private void setType(String value) {
            value.getClass();
        type_ = value;
    }
    /**
     * <code>string type = 5;</code>
     */
    private void clearType() {

        type_ = getDefaultInstance().getType();
    }
    /**
     * <code>string type = 5;</code>
     * @param value
     */
    private void setTypeBytes(ByteString value) {
            checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
    }

    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.syrerex.grpcBridge.segmentHandNail.Picture.PictureBuilder newBuilder() {
        return (com.syrerex.grpcBridge.segmentHandNail.Picture.PictureBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static com.syrerex.grpcBridge.segmentHandNail.Picture.PictureBuilder newBuilder(com.syrerex.grpcBridge.segmentHandNail.Picture prototype) {
        return (com.syrerex.grpcBridge.segmentHandNail.Picture.PictureBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PictureBuilder extends
            GeneratedMessageLite.Builder<
                    com.syrerex.grpcBridge.segmentHandNail.Picture, PictureBuilder> implements
            DataOrBuilder {
        // Construct using com.syrerex.grpcBridge.segmentHandNail.Picture.newBuilder()
        private PictureBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 index = 1;</code>
         * @return The index.
         */
        public int getIndex() {
            return instance.getIndex();
        }
        /**
         * <code>int32 index = 1;</code>
         * @param value
         */
        public PictureBuilder setIndex4(int value) {
            copyOnWrite();
            instance.setIndex(value);
            return this;
        }
        /**
         * <code>int32 index = 1;</code>
         */
        public PictureBuilder clearIndex4() {
            copyOnWrite();
            instance.clearIndex();
            return this;
        }

        /**
         * <code>string data = 2;</code>
         * @return The data.
         */
        public String getData() {
            return instance.getData();
        }
        /**
         * <code>string data = 2;</code>
         * @return The bytes for data.
         */
        public ByteString getDataBytes() {
            return instance.getDataBytes();
        }
        /**
         * <code>string data = 2;</code>
         * @param value
         */
        public PictureBuilder setData4(String value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }
        /**
         * <code>string data = 2;</code>
         */
        public PictureBuilder clearData4() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
        /**
         * <code>string data = 2;</code>
         * @param value
         */
        public PictureBuilder setDataBytes4(
                ByteString value) {
            copyOnWrite();
            instance.setDataBytes(value);
            return this;
        }

        /**
         * <code>int32 width = 3;</code>
         * @return The width.
         */
        public int getWidth() {
            return instance.getWidth();
        }
        /**
         * <code>int32 width = 3;</code>
         * @param value
         */
        public PictureBuilder setWidth5(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
        /**
         * <code>int32 width = 3;</code>
         */
        public PictureBuilder clearWidth5() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        /**
         * <code>int32 height = 4;</code>
         * @return The height.
         */
        public int getHeight() {
            return instance.getHeight();
        }
        /**
         * <code>int32 height = 4;</code>
         * @param value
         */
        public PictureBuilder setHeight5(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * <code>int32 height = 4;</code>
         */
        public PictureBuilder clearHeight5() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }

        /**
         * <code>string type = 5;</code>
         * @return The type.
         */
        public String getType() {
            return instance.getType();
        }
        /**
         * <code>string type = 5;</code>
         * @return The bytes for type.
         */
        public ByteString getTypeBytes() {
            return instance.getTypeBytes();
        }
        /**
         * <code>string type = 5;</code>
         * @param value
         */
        public PictureBuilder setType4(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>string type = 5;</code>
         */
        public PictureBuilder clearType4() {
            copyOnWrite();
            instance.clearType();
            return this;
        }
        /**
         * <code>string type = 5;</code>
         * @param value
         */
        public PictureBuilder setTypeBytes4(
                ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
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
                return new com.syrerex.grpcBridge.segmentHandNail.Picture();
            }
            case NEW_BUILDER: {
                return new PictureBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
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
                com.google.protobuf.Parser<com.syrerex.grpcBridge.segmentHandNail.Picture> parser = PARSER;
                if (parser == null) {
                    synchronized (com.syrerex.grpcBridge.segmentHandNail.Picture.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.syrerex.grpcBridge.segmentHandNail.Picture>(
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


    private static final com.syrerex.grpcBridge.segmentHandNail.Picture DEFAULT_INSTANCE;
    static {
        Picture defaultInstance = new Picture();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Picture.class, defaultInstance);
    }

    public static com.syrerex.grpcBridge.segmentHandNail.Picture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Picture> PARSER;

    public static com.google.protobuf.Parser<Picture> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
