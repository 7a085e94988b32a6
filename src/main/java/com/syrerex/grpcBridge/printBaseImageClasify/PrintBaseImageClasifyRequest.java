package com.syrerex.grpcBridge.printBaseImageClasify;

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

public final class PrintBaseImageClasifyRequest extends
        GeneratedMessageLite<PrintBaseImageClasifyRequest,
                PrintBaseImageClasifyRequest.Builder> implements
        PrintBaseImageClasifyRequestOrBuilder {
    private PrintBaseImageClasifyRequest() {
    }

    public static final int SEQ_FIELD_NUMBER = 100;
    private int seq_;

    @SuppressWarnings("unused")
    @Override
    public int getSeq() {
        return seq_;
    }

    @SuppressWarnings("unused")
    private void setSeq(int value) {

        seq_ = value;
    }

    @SuppressWarnings("unused")
    private void clearSeq() {

        seq_ = 0;
    }

    public static final int PIC_FIELD_NUMBER = 101;
    private Picture pic_;

    @SuppressWarnings("unused")
    @Override
    public boolean hasPic() {
        return pic_ != null;
    }

    @SuppressWarnings("unused")
    @Override
    public Picture getPic() {
        return pic_ == null ? Picture.getDefaultInstance() : pic_;
    }

    @SuppressWarnings("unused")
    private void setPic(Picture value) {
        Objects.requireNonNull(value);
        pic_ = value;

    }

    /**
     * Merges the given picture into the current one, or takes it as is when none is set.
     */
    @SuppressWarnings("unused")
    private void mergePic(Picture value) {
        Objects.requireNonNull(value);
        if (pic_ != null &&
                pic_ != Picture.getDefaultInstance()) {
            pic_ =
                    Picture.newBuilder(pic_).mergeFrom(value).buildPartial();
        } else {
            pic_ = value;
        }

    }

    @SuppressWarnings("unused")
    private void clearPic() {
        pic_ = null;
    }

    public static final int ACCURACYLEVEL_FIELD_NUMBER = 102;
    private int accuracyLevel_;

    @SuppressWarnings("unused")
    @Override
    public int getAccuracyLevel() {
        return accuracyLevel_;
    }

    @SuppressWarnings("unused")
    private void setAccuracyLevel(int value) {

        accuracyLevel_ = value;
    }

    @SuppressWarnings("unused")
    private void clearAccuracyLevel() {

        accuracyLevel_ = 0;
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrintBaseImageClasifyRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrintBaseImageClasifyRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrintBaseImageClasifyRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PrintBaseImageClasifyRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PrintBaseImageClasifyRequest, Builder> implements
            PrintBaseImageClasifyRequestOrBuilder {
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

        public Builder setPic(
                Picture.PictureBuilder builderForValue) {
            copyOnWrite();
            instance.setPic(builderForValue.build());
            return this;
        }

        public Builder mergePic(Picture value) {
            copyOnWrite();
            instance.mergePic(value);
            return this;
        }

        public Builder clearPic() {  copyOnWrite();
            instance.clearPic();
            return this;
        }

        @Override
        public int getAccuracyLevel() {
            return instance.getAccuracyLevel();
        }

        public Builder setAccuracyLevel(int value) {
            copyOnWrite();
            instance.setAccuracyLevel(value);
            return this;
        }

        public Builder clearAccuracyLevel() {

            copyOnWrite();
            instance.clearAccuracyLevel();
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
                return new PrintBaseImageClasifyRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "seq_",
                        "pic_",
                        "accuracyLevel_",
                };
                // Field table for the lite runtime; the names above are matched in order
                String info =
                        "\u0000\u0003\u0000\u0000\u0064\u0066\u0003\u0000\u0000\u0000\u0064\u0004\u0065" +
                                "\t\u0066\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PrintBaseImageClasifyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PrintBaseImageClasifyRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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


    private static final PrintBaseImageClasifyRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly initialized to their default values, so
        // we don't need to take any action here.
        DEFAULT_INSTANCE = new PrintBaseImageClasifyRequest();
        GeneratedMessageLite.registerDefaultInstance(
                PrintBaseImageClasifyRequest.class, DEFAULT_INSTANCE);
    }

    public static PrintBaseImageClasifyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PrintBaseImageClasifyRequest> PARSER;

    public static Parser<PrintBaseImageClasifyRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
