package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SegmentHandNailRequest extends
        GeneratedMessageLite<SegmentHandNailRequest, SegmentHandNailRequest.SegmentHandNailRequestBuilder> implements
        SegmentHandNailRequestOrBuilder {
    private static final SegmentHandNailRequest DEFAULT_INSTANCE;
    public static final int SEQ_FIELD_NUMBER = 100;
    private int seq_;
    public static final int PIC_FIELD_NUMBER = 101;
    private Picture pic_;
    public static final int ACCURACYLEVEL_FIELD_NUMBER = 102;
    private int accuracyLevel_;
    private static volatile Parser<SegmentHandNailRequest> PARSER;

    public static SegmentHandNailRequestBuilder newBuilder() {
        return (SegmentHandNailRequestBuilder) (DEFAULT_INSTANCE.createBuilder());
    }

    private SegmentHandNailRequest() {
    }

    @Override
    public int getSeq() {
        return seq_;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    private void clearSeq() {
        seq_ = 0;
    }

    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    private void setPic(Picture value) {
        Objects.requireNonNull(value);
        this.pic_ = value;
    }

    private void mergePic(Picture value) {
        Objects.requireNonNull(value);
        Picture pic = this.pic_;
        if (pic != null && pic != Picture.getDefaultInstance())
            this.pic_ = (Picture) (((Picture.PictureBuilder) Picture.newBuilder(this.pic_)).mergeFrom(value)
                    .buildPartial());
        else
            this.pic_ = value;
    }

    private void clearPic() {
        pic_ = null;
    }

    @Override
    public int getAccuracyLevel() {
        return accuracyLevel_;
    }

    private void setAccuracyLevel(int i) {
        this.accuracyLevel_ = i;
    }

    private void clearAccuracyLevel() {
        accuracyLevel_ = 0;
    }

    public static SegmentHandNailRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SegmentHandNailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SegmentHandNailRequest parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
    }

    public static SegmentHandNailRequest parseFrom(ByteBuffer bb, ExtensionRegistryLite eRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb, eRegistry);
    }

    public static SegmentHandNailRequest parseFrom(ByteString bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static SegmentHandNailRequest parseFrom(ByteString bs, ExtensionRegistryLite er)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, er);
    }

    public static SegmentHandNailRequest parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static SegmentHandNailRequest parseFrom(byte[] bs, ExtensionRegistryLite er)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, er);
    }

    public static SegmentHandNailRequest parseFrom(InputStream i) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
    }

    public static SegmentHandNailRequest parseFrom(InputStream i, ExtensionRegistryLite er) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, er);
    }

    public static SegmentHandNailRequest parseFrom(CodedInputStream c) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, c);
    }

    public static SegmentHandNailRequest parseFrom(CodedInputStream c, ExtensionRegistryLite er) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, c, er);
    }

    public static SegmentHandNailRequestBuilder newBuilder(SegmentHandNailRequest request) {
        return (SegmentHandNailRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static SegmentHandNailRequest parseDelimitedFrom(InputStream i) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, i);
    }

    public static SegmentHandNailRequest parseDelimitedFrom(InputStream i, ExtensionRegistryLite er)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, i, er);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SegmentHandNailRequest();
            }
            case NEW_BUILDER: {
                return new SegmentHandNailRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects;
                String info = "\u0000\u0003\u0000\u0000\u0064\u0066\u0003\u0000\u0000\u0000\u0064\u0004\u0065\t\u0066\u0004";
                objects = new Object[] { "seq_", "pic_", "accuracyLevel_" };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                Parser<SegmentHandNailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentHandNailRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SegmentHandNailRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new SegmentHandNailRequest();
        GeneratedMessageLite.registerDefaultInstance(SegmentHandNailRequest.class, DEFAULT_INSTANCE);
    }

    public static final class SegmentHandNailRequestBuilder
            extends GeneratedMessageLite.Builder<SegmentHandNailRequest, SegmentHandNailRequestBuilder>
            implements
            SegmentHandNailRequestOrBuilder {
        @Override
        public int getSeq() {
            return ((SegmentHandNailRequest) this.instance).getSeq();
        }

        public SegmentHandNailRequestBuilder setSeq(int value) {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).setSeq(value);
            return this;
        }

        public SegmentHandNailRequestBuilder clearSeq() {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).clearSeq();
            return this;
        }

        @Override
        public boolean hasPic() {
            return ((SegmentHandNailRequest) this.instance).hasPic();
        }

        @Override
        public Picture getPic() {
            return ((SegmentHandNailRequest) this.instance).getPic();
        }

        public SegmentHandNailRequestBuilder setPic(Picture value) {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).setPic(value);
            return this;
        }

        public SegmentHandNailRequestBuilder setPicBuilder(Picture.PictureBuilder bdForValue) {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).setPic(bdForValue.build());
            return this;
        }

        public SegmentHandNailRequestBuilder mergePic(Picture value) {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).mergePic(value);
            return this;
        }

        public SegmentHandNailRequestBuilder clearPic() {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).clearPic();
            return this;
        }

        @Override
        public int getAccuracyLevel() {
            return ((SegmentHandNailRequest) this.instance).getAccuracyLevel();
        }

        public SegmentHandNailRequestBuilder setAccuracyLevel(int value) {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).setAccuracyLevel(value);
            return this;
        }

        public SegmentHandNailRequestBuilder clearAccuracyLevel() {
            copyOnWrite();
            ((SegmentHandNailRequest) this.instance).clearAccuracyLevel();
            return this;
        }

        private SegmentHandNailRequestBuilder() {
            super(SegmentHandNailRequest.DEFAULT_INSTANCE);
        }
    }
}
