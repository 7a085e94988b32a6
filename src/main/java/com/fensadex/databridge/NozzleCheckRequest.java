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

/**
 * Request of CheckNozzle: the picture of the printed nozzle pattern.
 */
public final class NozzleCheckRequest extends GeneratedMessageLite<NozzleCheckRequest, NozzleCheckRequest.Builder> implements PictureRequestOrBuilder {
    private NozzleCheckRequest() {
    }

    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;

    @Override
    public int getSeq() {
        return seq_;
    }

    private void setSeq(int value) {
        seq_ = value;
    }

    private void clearSeq() {
        seq_ = 0;
    }

    public static final int PIC_FIELD_NUMBER = 2;
    private Picture pic_;

    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    private void setPic(Picture value) {
        value.getClass();
        pic_ = value;
    }

    private void clearPic() {
        pic_ = null;
    }

    public static NozzleCheckRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NozzleCheckRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NozzleCheckRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NozzleCheckRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NozzleCheckRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NozzleCheckRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NozzleCheckRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NozzleCheckRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NozzleCheckRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NozzleCheckRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NozzleCheckRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NozzleCheckRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NozzleCheckRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type NozzleCheckRequest
     */
    public static final class Builder extends GeneratedMessageLite.Builder<
            NozzleCheckRequest, Builder> implements PictureRequestOrBuilder {
        // Construct using NozzleCheckRequest.newBuilder()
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
        public boolean hasPic() {
            return instance.hasPic();
        }

        @Override
        public Picture getPic() {
            return instance.getPic();
        }

        public Builder setPic(Picture value) {
            copyOnWrite();
            instance.setPic(value);
            return this;
        }

        public Builder setPic(Picture.Builder builderForValue) {
            copyOnWrite();
            instance.setPic(builderForValue.build());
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
                return new NozzleCheckRequest();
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
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NozzleCheckRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (NozzleCheckRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<NozzleCheckRequest>(DEFAULT_INSTANCE);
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

    private static final NozzleCheckRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NozzleCheckRequest();
        GeneratedMessageLite.registerDefaultInstance(
                NozzleCheckRequest.class, DEFAULT_INSTANCE);
    }

    public static NozzleCheckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NozzleCheckRequest> PARSER;

    public static Parser<NozzleCheckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
