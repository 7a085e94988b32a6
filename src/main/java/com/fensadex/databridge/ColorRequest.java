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

public final class ColorRequest extends
        GeneratedMessageLite<ColorRequest, ColorRequest.ColorRequestBuilder> implements
        PictureResponseOrBuilder {
    private static final ColorRequest DEFAULT_INSTANCE;
    public static final int PIC_FIELD_NUMBER = 101;
    private static volatile Parser<ColorRequest> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    private Picture pic_;
    private int seq_;

    private ColorRequest() {
    }

    private void clearPic() {
        this.pic_ = null;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static ColorRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePic(Picture value) {
        value.getClass();
        Picture picture = this.pic_;
        if (picture == null || picture == Picture.getDefaultInstance()) {
            this.pic_ = value;
        } else {
            this.pic_ = Picture.newBuilder(this.pic_).mergeFrom(value).buildPartial();
        }
    }

    public static ColorRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ColorRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (ColorRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ColorRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPic(Picture value) {
        value.getClass();
        this.pic_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    public static ColorRequestBuilder newBuilder(ColorRequest prototype) {
        return (ColorRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ColorRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColorRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColorRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColorRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorRequest parseFrom(InputStream input) throws IOException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColorRequest parseFrom(CodedInputStream input) throws IOException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ColorRequest();
            case NEW_BUILDER:
                return new ColorRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001e\u0002\u0000\u0000\u0000\u0001\u0004e\t", new Object[]{"seq_", "pic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ColorRequest> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (ColorRequest.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ColorRequest defaultInstance = new ColorRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ColorRequest.class, defaultInstance);
    }

    public static final class ColorRequestBuilder extends
            GeneratedMessageLite.Builder<ColorRequest, ColorRequestBuilder> implements
            PictureResponseOrBuilder {
        public ColorRequestBuilder clearPic() {
            copyOnWrite();
            ((ColorRequest) this.instance).clearPic();
            return this;
        }

        public ColorRequestBuilder clearSeq() {
            copyOnWrite();
            ((ColorRequest) this.instance).clearSeq();
            return this;
        }

        @Override
        public Picture getPic() {
            return ((ColorRequest) this.instance).getPic();
        }

        @Override
        public int getSeq() {
            return ((ColorRequest) this.instance).getSeq();
        }

        @Override
        public boolean hasPic() {
            return ((ColorRequest) this.instance).hasPic();
        }

        public ColorRequestBuilder mergePic(Picture value) {
            copyOnWrite();
            ((ColorRequest) this.instance).mergePic(value);
            return this;
        }

        public ColorRequestBuilder setPic(Picture.Builder builderForValue) {
            copyOnWrite();
            ((ColorRequest) this.instance).setPic(builderForValue.build());
            return this;
        }

        public ColorRequestBuilder setPic(Picture value) {
            copyOnWrite();
            ((ColorRequest) this.instance).setPic(value);
            return this;
        }

        public ColorRequestBuilder setSeq(int value) {
            copyOnWrite();
            ((ColorRequest) this.instance).setSeq(value);
            return this;
        }

        private ColorRequestBuilder() {
            super(ColorRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public boolean hasPic() {
        return this.pic_ != null;
    }

    @Override
    public Picture getPic() {
        Picture picture = this.pic_;
        return picture == null ? Picture.getDefaultInstance() : picture;
    }
}
