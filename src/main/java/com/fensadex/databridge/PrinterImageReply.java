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

public final class PrinterImageReply extends GeneratedMessageLite<PrinterImageReply, PrinterImageReply.PrinterImageReplyBuilder> implements PreviewImgSetOrBuilder {
    public static final int IMGCAMERA_FIELD_NUMBER = 2;
    public static final int IMGINPUT_FIELD_NUMBER = 4;
    public static final int IMGMASK_FIELD_NUMBER = 6;
    public static final int IMGPREVIEW_FIELD_NUMBER = 3;
    public static final int IMGTOPRINT_FIELD_NUMBER = 5;
    private static volatile Parser<PrinterImageReply> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final PrinterImageReply DEFAULT_INSTANCE = new PrinterImageReply();
    private int seq_;
    private ByteString imgCamera_;
    private ByteString imgPreview_;
    private ByteString imgInput_;
    private ByteString imgToPrint_;
    private ByteString imgMask_;

    private PrinterImageReply() {
        this.imgCamera_ = ByteString.EMPTY;
        this.imgPreview_ = ByteString.EMPTY;
        this.imgInput_ = ByteString.EMPTY;
        this.imgToPrint_ = ByteString.EMPTY;
        this.imgMask_ = ByteString.EMPTY;
    }

    private void clearImgCamera() {
        this.imgCamera_ = getDefaultInstance().getImgCamera();
    }

    private void clearImgInput() {
        this.imgInput_ = getDefaultInstance().getImgInput();
    }

    private void clearImgMask() {
        this.imgMask_ = getDefaultInstance().getImgMask();
    }

    private void clearImgPreview() {
        this.imgPreview_ = getDefaultInstance().getImgPreview();
    }

    private void clearImgToPrint() {
        this.imgToPrint_ = getDefaultInstance().getImgToPrint();
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void setImgCamera(ByteString value) {
        value.getClass();
        this.imgCamera_ = value;
    }

    private void setImgInput(ByteString value) {
        value.getClass();
        this.imgInput_ = value;
    }

    private void setImgMask(ByteString value) {
        value.getClass();
        this.imgMask_ = value;
    }

    private void setImgPreview(ByteString value) {
        value.getClass();
        this.imgPreview_ = value;
    }

    private void setImgToPrint(ByteString value) {
        value.getClass();
        this.imgToPrint_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public ByteString getImgCamera() {
        return this.imgCamera_;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public ByteString getImgInput() {
        return this.imgInput_;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public ByteString getImgMask() {
        return this.imgMask_;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public ByteString getImgPreview() {
        return this.imgPreview_;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public ByteString getImgToPrint() {
        return this.imgToPrint_;
    }

    @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    public static PrinterImageReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrinterImageReplyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PrinterImageReplyBuilder newBuilder(PrinterImageReply prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PrinterImageReplyBuilder extends GeneratedMessageLite.Builder<PrinterImageReply, PrinterImageReplyBuilder> implements PreviewImgSetOrBuilder {
        private PrinterImageReplyBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public PrinterImageReplyBuilder clearImgCamera() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearImgCamera();
            return this;
        }

        public PrinterImageReplyBuilder clearImgInput() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearImgInput();
            return this;
        }

        public PrinterImageReplyBuilder clearImgMask() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearImgMask();
            return this;
        }

        public PrinterImageReplyBuilder clearImgPreview() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearImgPreview();
            return this;
        }

        public PrinterImageReplyBuilder clearImgToPrint() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearImgToPrint();
            return this;
        }

        public PrinterImageReplyBuilder clearSeq() {
            copyOnWrite();
            ((PrinterImageReply) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public ByteString getImgCamera() {
            return ((PrinterImageReply) this.instance).getImgCamera();
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public ByteString getImgInput() {
            return ((PrinterImageReply) this.instance).getImgInput();
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public ByteString getImgMask() {
            return ((PrinterImageReply) this.instance).getImgMask();
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public ByteString getImgPreview() {
            return ((PrinterImageReply) this.instance).getImgPreview();
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public ByteString getImgToPrint() {
            return ((PrinterImageReply) this.instance).getImgToPrint();
        }

        @Override // com.fensadex.databridge.PreviewImgSetOrBuilder
        public int getSeq() {
            return ((PrinterImageReply) this.instance).getSeq();
        }

        public PrinterImageReplyBuilder setImgCamera(ByteString value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setImgCamera(value);
            return this;
        }

        public PrinterImageReplyBuilder setImgInput(ByteString value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setImgInput(value);
            return this;
        }

        public PrinterImageReplyBuilder setImgMask(ByteString value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setImgMask(value);
            return this;
        }

        public PrinterImageReplyBuilder setImgPreview(ByteString value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setImgPreview(value);
            return this;
        }

        public PrinterImageReplyBuilder setImgToPrint(ByteString value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setImgToPrint(value);
            return this;
        }

        public PrinterImageReplyBuilder setSeq(int value) {
            copyOnWrite();
            ((PrinterImageReply) this.instance).setSeq(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrinterImageReply();
            case NEW_BUILDER:
                return new PrinterImageReplyBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"seq_", "imgCamera_", "imgPreview_", "imgInput_", "imgToPrint_", "imgMask_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\n\u0003\n\u0004\n\u0005\n\u0006\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrinterImageReply> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (PrinterImageReply.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PrinterImageReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImageReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImageReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageReply parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImageReply parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImageReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImageReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageReply parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<PrinterImageReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PrinterImageReply.class, DEFAULT_INSTANCE);
    }
}
