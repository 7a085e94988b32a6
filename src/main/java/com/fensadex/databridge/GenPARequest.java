package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GenPARequest extends GeneratedMessageLite<GenPARequest, GenPARequest.Builder>
        implements ImgPathPicOrBuilder {
    public static final int IMGPATH_FIELD_NUMBER = 3;
    private static volatile Parser<GenPARequest> PARSER;
    public static final int PIC_FIELD_NUMBER = 2;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final GenPARequest DEFAULT_INSTANCE = new GenPARequest();
    private String imgPath_;
    private Picture pic_;
    private int seq_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GenPARequest.class, DEFAULT_INSTANCE);
    }

    private GenPARequest() {
        String str = "";
        this.imgPath_ = str;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GenPARequest, Builder> implements ImgPathPicOrBuilder {
        public Builder clearImgPath() {
            copyOnWrite();
            ((GenPARequest) instance).clearImgPath();
            return this;
        }

        public Builder clearPic() {
            copyOnWrite();
            ((GenPARequest) instance).clearPic();
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((GenPARequest) instance).clearSeq();
            return this;
        }

        public Builder mergePic(Picture picture) {
            copyOnWrite();
            ((GenPARequest) instance).mergePic(picture);
            return this;
        }

        public Builder setImgPath(String imgPath) {
            copyOnWrite();
            ((GenPARequest) instance).setImgPath(imgPath);
            return this;
        }

        public Builder setImgPathBytes(ByteString byteString) {
            copyOnWrite();
            ((GenPARequest) instance).setImgPathBytes(byteString);
            return this;
        }

        public Builder setPic(Picture.Builder builder) {
            copyOnWrite();
            ((GenPARequest) instance).setPic(builder.build());
            return this;
        }

        @Override
        public String getImgPath() {
            return instance.getImgPath();
        }

        @Override
        public ByteString getImgPathBytes() {
            return instance.getImgPathBytes();
        }

        @Override
        public Picture getPic() {
            return instance.getPic();
        }

        @Override
        public int getSeq() {
            return instance.getSeq();
        }

        public Builder setPic(Picture picture) {
            copyOnWrite();
            ((GenPARequest) instance).setPic(picture);
            return this;
        }

        @Override
        public boolean hasPic() {
            return instance.hasPic();
        }

        public Builder setSeq(int seq) {
            copyOnWrite();
            ((GenPARequest) instance).setSeq(seq);
            return this;
        }

        private Builder() {
            super(GenPARequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    public String getImgPath() {
        return this.imgPath_;
    }

    @Override
    public ByteString getImgPathBytes() {
        return ByteString.copyFromUtf8(this.imgPath_);
    }

    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    public static GenPARequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GenPARequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GenPARequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GenPARequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GenPARequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GenPARequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GenPARequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GenPARequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GenPARequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GenPARequest parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GenPARequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GenPARequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GenPARequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<GenPARequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setImgPath(String str) {
        str.getClass();
        this.imgPath_ = str;
    }

    private void setImgPathBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imgPath_ = byteString.toStringUtf8();
    }

    private void setPic(Picture picture) {
        picture.getClass();
        this.pic_ = picture;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GenPARequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the protobuf lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\t\u0003\u0208", new Object[]{"seq_", "pic_", "imgPath_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GenPARequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GenPARequest.class) {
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

    private void clearImgPath() {
        this.imgPath_ = getDefaultInstance().getImgPath();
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

    public static Builder newBuilder(GenPARequest genPARequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(genPARequest);
    }
}
