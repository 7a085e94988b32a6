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

public final class SegmentRunRequest extends GeneratedMessageLite<SegmentRunRequest, SegmentRunRequest.Builder> implements PictureRequestOrBuilder {
    private static final SegmentRunRequest DEFAULT_INSTANCE = new SegmentRunRequest();
    public static final int PIC_FIELD_NUMBER = 2;
    private static volatile Parser<SegmentRunRequest> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private Picture pic_;
    private int seq_;

    private SegmentRunRequest() {
    }

    @Override // com.fensadex.databridge.PictureRequestOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    @Override // com.fensadex.databridge.PictureRequestOrBuilder
    public boolean hasPic() {
        return this.pic_ != null;
    }

    @Override // com.fensadex.databridge.PictureRequestOrBuilder
    public Picture getPic() {
        Picture picture = this.pic_;
        return picture == null ? Picture.getDefaultInstance() : picture;
    }

    private void setPic(Picture picture) {
        picture.getClass();
        this.pic_ = picture;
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

    private void clearPic() {
        this.pic_ = null;
    }

    public static SegmentRunRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SegmentRunRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SegmentRunRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SegmentRunRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SegmentRunRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SegmentRunRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SegmentRunRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SegmentRunRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SegmentRunRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SegmentRunRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SegmentRunRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SegmentRunRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SegmentRunRequest segmentRunRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(segmentRunRequest);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SegmentRunRequest, Builder> implements PictureRequestOrBuilder {
        private Builder() {
            super(SegmentRunRequest.DEFAULT_INSTANCE);
        }

        @Override // com.fensadex.databridge.PictureRequestOrBuilder
        public int getSeq() {
            return ((SegmentRunRequest) this.instance).getSeq();
        }

        public Builder setSeq(int i) {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).setSeq(i);
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.PictureRequestOrBuilder
        public boolean hasPic() {
            return ((SegmentRunRequest) this.instance).hasPic();
        }

        @Override // com.fensadex.databridge.PictureRequestOrBuilder
        public Picture getPic() {
            return ((SegmentRunRequest) this.instance).getPic();
        }

        public Builder setPic(Picture picture) {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).setPic(picture);
            return this;
        }

        public Builder setPic(Picture.Builder builder) {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).setPic(builder.build());
            return this;
        }

        public Builder mergePic(Picture picture) {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).mergePic(picture);
            return this;
        }

        public Builder clearPic() {
            copyOnWrite();
            ((SegmentRunRequest) this.instance).clearPic();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0, java.lang.Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SegmentRunRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in declaration order, followed by the encoded message schema
                java.lang.Object[] objects = {"seq_", "pic_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SegmentRunRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentRunRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SegmentRunRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SegmentRunRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SegmentRunRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SegmentRunRequest.class, DEFAULT_INSTANCE);
    }
}
