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

public final class PrinterImage extends GeneratedMessageLite<PrinterImage, PrinterImage.PrinterImageBuilder> implements ImgSetOrBuilder {
    public static final int IMGCAMERA_FIELD_NUMBER = 2;
    public static final int IMGINPUT_FIELD_NUMBER = 4;
    public static final int IMGMASK_FIELD_NUMBER = 6;
    public static final int IMGMIRROR_FIELD_NUMBER = 8;
    public static final int IMGPREVBIN_FIELD_NUMBER = 7;
    public static final int IMGPREVIEW_FIELD_NUMBER = 3;
    public static final int IMGTOPRINT_FIELD_NUMBER = 5;
    private static volatile Parser<PrinterImage> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static final PrinterImage DEFAULT_INSTANCE = new PrinterImage();
    private int seq_;
    private ByteString imgCamera_;
    private ByteString imgPreview_;
    private ByteString imgInput_;
    private ByteString imgToPrint_;
    private ByteString imgMask_;
    private ByteString imgPrevBin_;
    private ByteString imgMirror_;

    private PrinterImage() {
        this.imgCamera_ = ByteString.EMPTY;
        this.imgPreview_ = ByteString.EMPTY;
        this.imgInput_ = ByteString.EMPTY;
        this.imgToPrint_ = ByteString.EMPTY;
        this.imgMask_ = ByteString.EMPTY;
        this.imgPrevBin_ = ByteString.EMPTY;
        this.imgMirror_ = ByteString.EMPTY;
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

    private void clearImgMirror() {
        this.imgMirror_ = getDefaultInstance().getImgMirror();
    }

    private void clearImgPrevBin() {
        this.imgPrevBin_ = getDefaultInstance().getImgPrevBin();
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

    private void setImgMirror(ByteString value) {
        value.getClass();
        this.imgMirror_ = value;
    }

    private void setImgPrevBin(ByteString value) {
        value.getClass();
        this.imgPrevBin_ = value;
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

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgCamera() {
        return this.imgCamera_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgInput() {
        return this.imgInput_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgMask() {
        return this.imgMask_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgMirror() {
        return this.imgMirror_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgPrevBin() {
        return this.imgPrevBin_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgPreview() {
        return this.imgPreview_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public ByteString getImgToPrint() {
        return this.imgToPrint_;
    }

    @Override // com.fensadex.databridge.ImgSetOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    public static PrinterImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrinterImageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PrinterImageBuilder newBuilder(PrinterImage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PrinterImageBuilder extends GeneratedMessageLite.Builder<PrinterImage, PrinterImageBuilder> implements ImgSetOrBuilder {
        private PrinterImageBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public PrinterImageBuilder clearImgCamera() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgCamera();
            return this;
        }

        public PrinterImageBuilder clearImgInput() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgInput();
            return this;
        }

        public PrinterImageBuilder clearImgMask() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgMask();
            return this;
        }

        public PrinterImageBuilder clearImgMirror() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgMirror();
            return this;
        }

        public PrinterImageBuilder clearImgPrevBin() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgPrevBin();
            return this;
        }

        public PrinterImageBuilder clearImgPreview() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgPreview();
            return this;
        }

        public PrinterImageBuilder clearImgToPrint() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearImgToPrint();
            return this;
        }

        public PrinterImageBuilder clearSeq() {
            copyOnWrite();
            ((PrinterImage) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgCamera() {
            return ((PrinterImage) this.instance).getImgCamera();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgInput() {
            return ((PrinterImage) this.instance).getImgInput();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgMask() {
            return ((PrinterImage) this.instance).getImgMask();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgMirror() {
            return ((PrinterImage) this.instance).getImgMirror();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgPrevBin() {
            return ((PrinterImage) this.instance).getImgPrevBin();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgPreview() {
            return ((PrinterImage) this.instance).getImgPreview();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public ByteString getImgToPrint() {
            return ((PrinterImage) this.instance).getImgToPrint();
        }

        @Override // com.fensadex.databridge.ImgSetOrBuilder
        public int getSeq() {
            return ((PrinterImage) this.instance).getSeq();
        }

        public PrinterImageBuilder setImgCamera(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgCamera(value);
            return this;
        }

        public PrinterImageBuilder setImgInput(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgInput(value);
            return this;
        }

        public PrinterImageBuilder setImgMask(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgMask(value);
            return this;
        }

        public PrinterImageBuilder setImgMirror(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgMirror(value);
            return this;
        }

        public PrinterImageBuilder setImgPrevBin(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgPrevBin(value);
            return this;
        }

        public PrinterImageBuilder setImgPreview(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgPreview(value);
            return this;
        }

        public PrinterImageBuilder setImgToPrint(ByteString value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setImgToPrint(value);
            return this;
        }

        public PrinterImageBuilder setSeq(int value) {
            copyOnWrite();
            ((PrinterImage) this.instance).setSeq(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrinterImage();
            case NEW_BUILDER:
                return new PrinterImageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"seq_", "imgCamera_", "imgPreview_", "imgInput_", "imgToPrint_", "imgMask_", "imgPrevBin_", "imgMirror_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\n\u0003\n\u0004\n\u0005\n\u0006\n\u0007\n\b\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrinterImage> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (PrinterImage.class) {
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

    public static PrinterImage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<PrinterImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PrinterImage.class, DEFAULT_INSTANCE);
    }
}
