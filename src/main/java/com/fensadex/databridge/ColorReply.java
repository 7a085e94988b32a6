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

public final class ColorReply extends GeneratedMessageLite<ColorReply, ColorReply.Builder> implements ColorDiffOrBuilder {
    public static final int D_CAB_FIELD_NUMBER = 202;
    public static final int D_EAB_FIELD_NUMBER = 203;
    private static final ColorReply DEFAULT_INSTANCE = new ColorReply();
    private static volatile Parser<ColorReply> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private float dCab_;
    private float dEab_;
    private int seq_;

    private ColorReply() {
    }

    @Override // com.fensadex.databridge.ColorDiffOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    @Override // com.fensadex.databridge.ColorDiffOrBuilder
    public float getDCab() {
        return this.dCab_;
    }

    private void setDCab(float value) {
        this.dCab_ = value;
    }

    private void clearDCab() {
        this.dCab_ = 0.0f;
    }

    @Override // com.fensadex.databridge.ColorDiffOrBuilder
    public float getDEab() {
        return this.dEab_;
    }

    private void setDEab(float value) {
        this.dEab_ = value;
    }

    private void clearDEab() {
        this.dEab_ = 0.0f;
    }

    public static ColorReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ColorReply) parseFrom((ColorReply) DEFAULT_INSTANCE, data);
    }

    public static ColorReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorReply) parseFrom((ColorReply) DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColorReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColorReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColorReply parseFrom(InputStream input) throws IOException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColorReply parseDelimitedFrom(InputStream input) throws IOException {
        return (ColorReply) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorReply) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColorReply parseFrom(CodedInputStream input) throws IOException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColorReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ColorReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ColorReply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ColorReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"seq_", "dCab_", "dEab_"};
                // Encoded field layout read by the protobuf lite runtime
                String info = "\u0000\u0003\u0000\u0000\u0001\u00cb\u0003\u0000\u0000\u0000\u0001\u0004\u00ca\u0001\u00cb\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ColorReply> parser = PARSER;
                if (parser == null) {
                    synchronized (ColorReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ColorReply.class, DEFAULT_INSTANCE);
    }

    public static ColorReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ColorReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ColorReply, Builder> implements ColorDiffOrBuilder {
        private Builder() {
            super(ColorReply.DEFAULT_INSTANCE);
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((ColorReply) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.ColorDiffOrBuilder
        public int getSeq() {
            return ((ColorReply) this.instance).getSeq();
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            ((ColorReply) this.instance).setSeq(value);
            return this;
        }

        public Builder clearDCab() {
            copyOnWrite();
            ((ColorReply) this.instance).clearDCab();
            return this;
        }

        @Override // com.fensadex.databridge.ColorDiffOrBuilder
        public float getDCab() {
            return ((ColorReply) this.instance).getDCab();
        }

        public Builder setDCab(float value) {
            copyOnWrite();
            ((ColorReply) this.instance).setDCab(value);
            return this;
        }

        public Builder clearDEab() {
            copyOnWrite();
            ((ColorReply) this.instance).clearDEab();
            return this;
        }

        @Override // com.fensadex.databridge.ColorDiffOrBuilder
        public float getDEab() {
            return ((ColorReply) this.instance).getDEab();
        }

        public Builder setDEab(float value) {
            copyOnWrite();
            ((ColorReply) this.instance).setDEab(value);
            return this;
        }
    }
}
