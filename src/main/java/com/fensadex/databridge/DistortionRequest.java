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

public final class DistortionRequest extends GeneratedMessageLite<DistortionRequest, DistortionRequest.Builder>
        implements PicReplyOrBuilder {
    private static volatile Parser<DistortionRequest> PARSER;
    public static final int PIC_FIELD_NUMBER = 101;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final DistortionRequest DEFAULT_INSTANCE = new DistortionRequest();
    private Picture pic_;
    private int seq_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DistortionRequest.class, DEFAULT_INSTANCE);
    }

    private DistortionRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DistortionRequest, Builder> implements PicReplyOrBuilder {
        public Builder clearPic() {
            copyOnWrite();
            ((DistortionRequest) instance).clearPic();
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((DistortionRequest) instance).clearSeq();
            return this;
        }

        public Builder mergePic(Picture picture) {
            copyOnWrite();
            ((DistortionRequest) instance).mergePic(picture);
            return this;
        }

        public Builder setPic(Picture.Builder builder) {
            copyOnWrite();
            ((DistortionRequest) instance).setPic(builder.build());
            return this;
        }

        public Builder setPic(Picture picture) {
            copyOnWrite();
            ((DistortionRequest) instance).setPic(picture);
            return this;
        }

        public Builder setSeq(int seq) {
            copyOnWrite();
            ((DistortionRequest) instance).setSeq(seq);
            return this;
        }

        @Override
        public Picture getPic() {
            return instance.getPic();
        }

        @Override
        public int getSeq() {
            return instance.getSeq();
        }

        @Override
        public boolean hasPic() {
            return instance.hasPic();
        }

        private Builder() {
            super(DistortionRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    @Override
    public int getSeq() {
        return seq_;
    }

    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    public static DistortionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DistortionRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DistortionRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DistortionRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DistortionRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DistortionRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DistortionRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DistortionRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static DistortionRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static DistortionRequest parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DistortionRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DistortionRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DistortionRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<DistortionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPic(Picture pic) {
        pic.getClass();
        this.pic_ = pic;
    }

    private void setSeq(int seq) {
        this.seq_ = seq;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DistortionRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the protobuf lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001e\u0002\u0000\u0000\u0000\u0001\u0004e\t", new Object[]{"seq_", "pic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DistortionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DistortionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private void clearPic() {
        this.pic_ = null;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void mergePic(Picture picture) {
        picture.getClass();
        Picture picture2 = this.pic_;
        if (picture2 == null || picture2 == Picture.getDefaultInstance()) {
            this.pic_ = picture;
        } else {
            this.pic_ = Picture.newBuilder(this.pic_).mergeFrom(picture).buildPartial();
        }
    }

    public static Builder newBuilder(DistortionRequest distortionRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(distortionRequest);
    }
}
