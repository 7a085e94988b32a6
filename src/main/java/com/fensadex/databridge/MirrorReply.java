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

public final class MirrorReply extends GeneratedMessageLite<MirrorReply, MirrorReply.Builder> implements MirrorInfoOrBuilder {
    private MirrorReply() {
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

    public static final int HASMIRROR_FIELD_NUMBER = 301;
    private int hasMirror_;

    @Override
    public int getHasMirror() {
        return hasMirror_;
    }

    private void clearHasMirror() {
        hasMirror_ = 0;
    }

    private void setHasMirror(int hasMirror) {
        hasMirror_ = hasMirror;
    }

    public static final int ANGLEMIRROR_FIELD_NUMBER = 302;
    private float angleMirror_;

    @Override
    public float getAngleMirror() {
        return angleMirror_;
    }

    private void clearAngleMirror() {
        angleMirror_ = 0F;
    }

    private void setAngleMirror(float angleMirror) {
        angleMirror_ = angleMirror;
    }

    public static MirrorReply parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorReply parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorReply parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorReply parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorReply parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MirrorReply parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MirrorReply parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorReply parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MirrorReply parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorReply parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MirrorReply parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MirrorReply parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MirrorReply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type MirrorReply
     */
    public static final class Builder extends GeneratedMessageLite.Builder<
            MirrorReply, Builder> implements MirrorInfoOrBuilder {
        // Construct using MirrorReply.newBuilder()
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
        public int getHasMirror() {
            return instance.getHasMirror();
        }

        public Builder setHasMirror(int value) {
            copyOnWrite();
            instance.setHasMirror(value);
            return this;
        }

        public Builder clearHasMirror() {
            copyOnWrite();
            instance.clearHasMirror();
            return this;
        }

        @Override
        public float getAngleMirror() {
            return instance.getAngleMirror();
        }

        public Builder setAngleMirror(float value) {
            copyOnWrite();
            instance.setAngleMirror(value);
            return this;
        }

        public Builder clearAngleMirror() {
            copyOnWrite();
            instance.clearAngleMirror();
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
                return new MirrorReply();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "hasMirror_",
                        "angleMirror_"
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u012E\u0003\u0000\u0000\u0000\u0001\u0004\u012D\u0004\u012E\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MirrorReply> parser = PARSER;
                if (parser == null) {
                    synchronized (MirrorReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MirrorReply>(DEFAULT_INSTANCE);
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


    private static final MirrorReply DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MirrorReply();
        GeneratedMessageLite.registerDefaultInstance(
                MirrorReply.class, DEFAULT_INSTANCE);
    }

    public static MirrorReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MirrorReply> PARSER;

    public static Parser<MirrorReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
