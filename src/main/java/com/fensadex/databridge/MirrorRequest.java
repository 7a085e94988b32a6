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

public final class MirrorRequest extends GeneratedMessageLite<MirrorRequest, MirrorRequest.Builder> implements PicStatusOrBuilder {
    private MirrorRequest() {
    }

    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;

    @Override
    public int getSeq() {
        return seq_;
    }

    private void clearSeq() {
        seq_ = 0;
    }

    private void setSeq(int seq) {
        seq_ = seq;
    }

    public static final int PIC_FIELD_NUMBER = 101;
    private Picture pic_;

    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    private void clearPic() {
        pic_ = null;
    }

    private void setPic(Picture pic) {
        pic.getClass();
        pic_ = pic;
    }

    @SuppressWarnings("ReferenceEquality")
    private void mergePic(Picture pic) {
        pic.getClass();
        if (pic_ != null
                && pic_ != Picture.getDefaultInstance()) {
            pic_ = Picture.newBuilder(pic_).mergeFrom(pic).buildPartial();
        } else {
            pic_ = pic;
        }
    }

    public static MirrorRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MirrorRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MirrorRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MirrorRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type MirrorRequest
     */
    public static final class Builder extends GeneratedMessageLite.Builder<
            MirrorRequest, Builder> implements PicStatusOrBuilder {
        // Construct using MirrorRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getSeq() {
            return instance.getSeq();
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            instance.setSeq(value);
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            instance.clearSeq();
            return this;
        }

        @Override
        public Picture getPic() {
            return instance.getPic();
        }

        @Override
        public boolean hasPic() {
            return instance.hasPic();
        }

        public Builder setPic(Picture value) {
            copyOnWrite();
            instance.setPic(value);
            return this;
        }

        public Builder setPic(
                Picture.Builder builderForValue) {
            copyOnWrite();
            instance.setPic(builderForValue.build());
            return this;
        }

        public Builder mergePic(Picture value) {
            copyOnWrite();
            instance.mergePic(value);
            return this;
        }

        public Builder clearPic() {
            copyOnWrite();
            instance.clearPic();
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
                return new MirrorRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "pic_"
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001e\u0002\u0000\u0000\u0000\u0001\u0004e\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MirrorRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MirrorRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MirrorRequest>(DEFAULT_INSTANCE);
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


    private static final MirrorRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MirrorRequest();
        GeneratedMessageLite.registerDefaultInstance(
                MirrorRequest.class, DEFAULT_INSTANCE);
    }

    public static MirrorRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MirrorRequest> PARSER;

    public static Parser<MirrorRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
