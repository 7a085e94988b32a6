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

public final class ObjectDetectRequest extends GeneratedMessageLite<ObjectDetectRequest, ObjectDetectRequest.RequestBuilder> implements AccuracyPictureOrBuilder {
    public static final int ACCURACYLEVEL_FIELD_NUMBER = 102;
    private static volatile Parser<ObjectDetectRequest> PARSER = null;
    public static final int PIC_FIELD_NUMBER = 101;
    public static final int SEQ_FIELD_NUMBER = 100;
    private static final ObjectDetectRequest DEFAULT_INSTANCE = new ObjectDetectRequest();
    private int accuracyLevel_;
    private Picture pic_;
    private int seq_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ObjectDetectRequest.class, DEFAULT_INSTANCE);
    }

    public static final class RequestBuilder extends GeneratedMessageLite.Builder<ObjectDetectRequest, RequestBuilder> implements AccuracyPictureOrBuilder {

        public RequestBuilder clearAccuracyLevel() {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).clearAccuracyLevel();
            return this;
        }

        public RequestBuilder clearPic() {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).clearPic();
            return this;
        }

        public RequestBuilder clearSeq() {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).clearSeq();
            return this;
        }

        public RequestBuilder mergePic(Picture value) {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).mergePic(value);
            return this;
        }

        public RequestBuilder setAccuracyLevel(int value) {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).setAccuracyLevel(value);
            return this;
        }

        public RequestBuilder setPic(Picture.Builder builderForValue) {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).setPic((Picture) builderForValue.build());
            return this;
        }

        public RequestBuilder setPic(Picture value) {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).setPic(value);
            return this;
        }

        @Override
        public int getAccuracyLevel() {
            return ((ObjectDetectRequest) this.instance).getAccuracyLevel();
        }

        @Override
        public Picture getPic() {
            return ((ObjectDetectRequest) this.instance).getPic();
        }

        @Override
        public int getSeq() {
            return ((ObjectDetectRequest) this.instance).getSeq();
        }

        public RequestBuilder setSeq(int value) {
            copyOnWrite();
            ((ObjectDetectRequest) this.instance).setSeq(value);
            return this;
        }

        @Override
        public boolean hasPic() {
            return ((ObjectDetectRequest) this.instance).hasPic();
        }

        private RequestBuilder() {
            super(ObjectDetectRequest.DEFAULT_INSTANCE);
        }
    }

    private ObjectDetectRequest() {
    }

    private void clearAccuracyLevel() {
        this.accuracyLevel_ = 0;
    }

    private void clearPic() {
        this.pic_ = null;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static ObjectDetectRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePic(Picture value) {
        value.getClass();
        if (this.pic_ == null || this.pic_ == Picture.getDefaultInstance()) {
            this.pic_ = value;
            return;
        }
        this.pic_ = Picture.newBuilder(this.pic_).mergeFrom(value).buildPartial();
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectDetectRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (ObjectDetectRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ObjectDetectRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccuracyLevel(int value) {
        this.accuracyLevel_ = value;
    }

    private void setPic(Picture value) {
        value.getClass();
        this.pic_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000df\u0003\u0000\u0000\u0000d\u0004e\tf\u0004", new Object[]{"seq_", "pic_", "accuracyLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ObjectDetectRequest> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ObjectDetectRequest.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ObjectDetectRequest();
            case NEW_BUILDER:
                return new RequestBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getAccuracyLevel() {
        return this.accuracyLevel_;
    }

    @Override
    public Picture getPic() {
        if (this.pic_ == null) {
            return Picture.getDefaultInstance();
        }
        return this.pic_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public boolean hasPic() {
        return this.pic_ != null;
    }

    public static RequestBuilder newBuilder(ObjectDetectRequest prototype) {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectDetectRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDetectRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDetectRequest parseFrom(InputStream input) throws IOException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDetectRequest parseFrom(CodedInputStream input) throws IOException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDetectRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObjectDetectRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
