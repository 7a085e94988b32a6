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

public final class Picture extends GeneratedMessageLite<Picture, Picture.Builder> implements
        PictureOrBuilder {
    private Picture() {
    }
    
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    @Override
    public int getIndex() {
        return index_;
    }
    /**
     * <pre>
     *索引
     * </pre>
     *
     * <code>int32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
        
        index_ = value;
    }
    /**
     * <pre>
     *索引
     * </pre>
     *
     * <code>int32 index = 1;</code>
     */
    private void clearIndex() {
        
        index_ = 0;
    }
    
    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_ = ByteString.EMPTY;
    @Override
    public ByteString getData() {
        return data_;
    }
    /**
     * <pre>
     *图片字节
     * </pre>
     *
     * <code>bytes data = 2;</code>
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        value.getClass();
        
        data_ = value;
    }
    /**
     * <pre>
     *图片字节
     * </pre>
     *
     * <code>bytes data = 2;</code>
     */
    private void clearData() {
        
        data_ = getDefaultInstance().getData();
    }
    
    public static final int WIDTH_FIELD_NUMBER = 3;
    private int width_;
    @Override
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
    @Override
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
    
    public static final int TYPE_FIELD_NUMBER = 5;
    private String type_ = "";
    @Override
    public String getType() {
        return type_;
    }
    @Override
    public ByteString
    getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }
    /**
     * <pre>
     *图片类型
     * </pre>
     *
     * <code>string type = 5;</code>
     * @param value The type to set.
     */
    private void setType(
            String value) {
        value.getClass();
        
        type_ = value;
    }
    /**
     * <pre>
     *图片类型
     * </pre>
     *
     * <code>string type = 5;</code>
     */
    private void clearType() {
        
        type_ = getDefaultInstance().getType();
    }
    /**
     * <pre>
     *图片类型
     * </pre>
     *
     * <code>string type = 5;</code>
     * @param value The bytes for type to set.
     */
    private void setTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
        
    }
    
    public static Picture parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Picture parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Picture parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Picture parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Picture parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Picture parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Picture parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Picture parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Picture parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Picture parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Picture parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Picture parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Picture prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    /**
     * <pre>
     *图片数据
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Picture, Builder> implements
            PictureOrBuilder {
        // Construct using com.fensadex.databridge.Picture.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        
        
        /**
         * <pre>
         *索引
         * </pre>
         *
         * <code>int32 index = 1;</code>
         */
        public int getIndex() {
            return ((Picture) instance).getIndex();
        }
        /**
         * <pre>
         *索引
         * </pre>
         *
         * <code>int32 index = 1;</code>
         */
        public Builder setIndex(int value) {
            copyOnWrite();
            ((Picture) instance).setIndex(value);
            return this;
        }
        /**
         * <pre>
         *索引
         * </pre>
         *
         * <code>int32 index = 1;</code>
         */
        public Builder clearIndex() {
            copyOnWrite();
            ((Picture) instance).clearIndex();
            return this;
        }
        
        /**
         * <pre>
         *图片字节
         * </pre>
         *
         * <code>bytes data = 2;</code>
         */
        public ByteString getData() {
            return ((Picture) instance).getData();
        }
        /**
         * <pre>
         *图片字节
         * </pre>
         *
         * <code>bytes data = 2;</code>
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Picture) instance).setData(value);
            return this;
        }
        /**
         * <pre>
         *图片字节
         * </pre>
         *
         * <code>bytes data = 2;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            ((Picture) instance).clearData();
            return this;
        }
        
        /**
         * <code>int32 width = 3;</code>
         */
        public int getWidth() {
            return ((Picture) instance).getWidth();
        }
        /**
         * <code>int32 width = 3;</code>
         */
        public Builder setWidth(int value) {
            copyOnWrite();
            ((Picture) instance).setWidth(value);
            return this;
        }
        /**
         * <code>int32 width = 3;</code>
         */
        public Builder clearWidth() {
            copyOnWrite();
            ((Picture) instance).clearWidth();
            return this;
        }
        
        /**
         * <code>int32 height = 4;</code>
         */
        public int getHeight() {
            return ((Picture) instance).getHeight();
        }
        /**
         * <code>int32 height = 4;</code>
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            ((Picture) instance).setHeight(value);
            return this;
        }
        /**
         * <code>int32 height = 4;</code>
         */
        public Builder clearHeight() {
            copyOnWrite();
            ((Picture) instance).clearHeight();
            return this;
        }
        
        /**
         * <pre>
         *图片类型
         * </pre>
         *
         * <code>string type = 5;</code>
         */
        public String getType() {
            return ((Picture) instance).getType();
        }
        /**
         * <pre>
         *图片类型
         * </pre>
         *
         * <code>string type = 5;</code>
         */
        public ByteString
        getTypeBytes() {
            return ((Picture) instance).getTypeBytes();
        }
        /**
         * <pre>
         *图片类型
         * </pre>
         *
         * <code>string type = 5;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(
                String value) {
            copyOnWrite();
            ((Picture) instance).setType(value);
            return this;
        }
        /**
         * <pre>
         *图片类型
         * </pre>
         *
         * <code>string type = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            ((Picture) instance).clearType();
            return this;
        }
        /**
         * <pre>
         *图片类型
         * </pre>
         *
         * <code>string type = 5;</code>
         * @param value The bytes for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeBytes(
                ByteString value) {
            copyOnWrite();
            ((Picture) instance).setTypeBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Picture();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "index_",
                        "data_",
                        "width_",
                        "height_",
                        "type_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\n\u0003\u0004\u0004\u0004\u0005\u0208";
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
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    
    private static final Picture DEFAULT_INSTANCE;
    static {
        Picture defaultInstance = new Picture();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.
                registerDefaultInstance(Picture.class, defaultInstance);
    }
    
    public static Picture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    private static volatile Parser<Picture> PARSER;
    
    public static Parser<Picture> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
