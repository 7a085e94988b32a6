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

public final class PrinterImageRequest extends GeneratedMessageLite<PrinterImageRequest, PrinterImageRequest.Builder> implements ReqImgOrBuilder {
    private static final PrinterImageRequest DEFAULT_INSTANCE;
    private static volatile Parser<PrinterImageRequest> PARSER;

    public static final int REQIMGCAMERA_FIELD_NUMBER = 2;
    public static final int REQIMGINPUT_FIELD_NUMBER = 4;
    public static final int REQIMGMASK_FIELD_NUMBER = 6;
    public static final int REQIMGMIRROR_FIELD_NUMBER = 8;
    public static final int REQIMGPREVBIN_FIELD_NUMBER = 7;
    public static final int REQIMGPREVIEW_FIELD_NUMBER = 3;
    public static final int REQIMGTOPRINT_FIELD_NUMBER = 5;
    public static final int SEQ_FIELD_NUMBER = 1;

    private int reqImgCamera_;
    private int reqImgInput_;
    private int reqImgMask_;
    private int reqImgMirror_;
    private int reqImgPrevBin_;
    private int reqImgPreview_;
    private int reqImgToPrint_;
    private int seq_;

    private PrinterImageRequest() {
    }

    private void clearReqImgCamera() {
        this.reqImgCamera_ = 0;
    }

    private void clearReqImgInput() {
        this.reqImgInput_ = 0;
    }

    private void clearReqImgMask() {
        this.reqImgMask_ = 0;
    }

    private void clearReqImgMirror() {
        this.reqImgMirror_ = 0;
    }

    private void clearReqImgPrevBin() {
        this.reqImgPrevBin_ = 0;
    }

    private void clearReqImgPreview() {
        this.reqImgPreview_ = 0;
    }

    private void clearReqImgToPrint() {
        this.reqImgToPrint_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    public static PrinterImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PrinterImageRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PrinterImageRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setReqImgCamera(int value) {
        this.reqImgCamera_ = value;
    }

    private void setReqImgInput(int value) {
        this.reqImgInput_ = value;
    }

    private void setReqImgMask(int value) {
        this.reqImgMask_ = value;
    }

    private void setReqImgMirror(int value) {
        this.reqImgMirror_ = value;
    }

    private void setReqImgPrevBin(int value) {
        this.reqImgPrevBin_ = value;
    }

    private void setReqImgPreview(int value) {
        this.reqImgPreview_ = value;
    }

    private void setReqImgToPrint(int value) {
        this.reqImgToPrint_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrinterImageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004",
                    new Object[]{
                        "seq_",
                        "reqImgCamera_",
                        "reqImgPreview_",
                        "reqImgInput_",
                        "reqImgToPrint_",
                        "reqImgMask_",
                        "reqImgPrevBin_",
                        "reqImgMirror_"
                    }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (PrinterImageRequest.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }

                return defaultInstanceBasedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getReqImgCamera() {
        return reqImgCamera_;
    }

    @Override
    public int getReqImgInput() {
        return reqImgInput_;
    }

    @Override
    public int getReqImgMask() {
        return reqImgMask_;
    }

    @Override
    public int getReqImgMirror() {
        return reqImgMirror_;
    }

    @Override
    public int getReqImgPrevBin() {
        return reqImgPrevBin_;
    }

    @Override
    public int getReqImgPreview() {
        return reqImgPreview_;
    }

    @Override
    public int getReqImgToPrint() {
        return reqImgToPrint_;
    }

    @Override
    public int getSeq() {
        return seq_;
    }

    public static Builder newBuilder(PrinterImageRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PrinterImageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterImageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterImageRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterImageRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterImageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        PrinterImageRequest defaultInstance = new PrinterImageRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PrinterImageRequest.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PrinterImageRequest, PrinterImageRequest.Builder> implements ReqImgOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearReqImgCamera() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgCamera();
            return this;
        }

        public Builder clearReqImgInput() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgInput();
            return this;
        }

        public Builder clearReqImgMask() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgMask();
            return this;
        }

        public Builder clearReqImgMirror() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgMirror();
            return this;
        }

        public Builder clearReqImgPrevBin() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgPrevBin();
            return this;
        }

        public Builder clearReqImgPreview() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgPreview();
            return this;
        }

        public Builder clearReqImgToPrint() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearReqImgToPrint();
            return this;
        }

        @Override
        public int getReqImgCamera() {
            return ((PrinterImageRequest) this.instance).getReqImgCamera();
        }

        @Override
        public int getReqImgInput() {
            return ((PrinterImageRequest) this.instance).getReqImgInput();
        }

        @Override
        public int getReqImgMask() {
            return ((PrinterImageRequest) this.instance).getReqImgMask();
        }

        @Override
        public int getReqImgMirror() {
            return ((PrinterImageRequest) this.instance).getReqImgMirror();
        }

        @Override
        public int getReqImgPrevBin() {
            return ((PrinterImageRequest) this.instance).getReqImgPrevBin();
        }

        @Override
        public int getReqImgPreview() {
            return ((PrinterImageRequest) this.instance).getReqImgPreview();
        }

        @Override
        public int getReqImgToPrint() {
            return ((PrinterImageRequest) this.instance).getReqImgToPrint();
        }

        @Override
        public int getSeq() {
            return ((PrinterImageRequest) this.instance).getSeq();
        }

        public Builder clearSeq() {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).clearSeq();
            return this;
        }

        public Builder setReqImgCamera(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgCamera(value);
            return this;
        }

        public Builder setReqImgInput(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgInput(value);
            return this;
        }

        public Builder setReqImgMask(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgMask(value);
            return this;
        }

        public Builder setReqImgMirror(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgMirror(value);
            return this;
        }

        public Builder setReqImgPrevBin(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgPrevBin(value);
            return this;
        }

        public Builder setReqImgPreview(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgPreview(value);
            return this;
        }

        public Builder setReqImgToPrint(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setReqImgToPrint(value);
            return this;
        }

        public Builder setSeq(int value) {
            this.copyOnWrite();
            ((PrinterImageRequest) this.instance).setSeq(value);
            return this;
        }
    }
}
