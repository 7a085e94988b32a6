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

public final class CameraPreviewRequest extends GeneratedMessageLite<CameraPreviewRequest, CameraPreviewRequest.Builder> implements RecognizeRequestOrBuilder {
    public static final int DOCALIBRATIONRECOGNIZE_FIELD_NUMBER = 4;
    public static final int DOCHECKCLARITY_FIELD_NUMBER = 5;
    public static final int DOCHECKDISTORTION_FIELD_NUMBER = 6;
    public static final int DONAILRECOGNIZE_FIELD_NUMBER = 3;
    public static final int DOPREVIEW_FIELD_NUMBER = 2;
    private static final CameraPreviewRequest DEFAULT_INSTANCE = new CameraPreviewRequest();
    private static volatile Parser<CameraPreviewRequest> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int doCalibrationRecognize_;
    private int doCheckClarity_;
    private int doCheckDistortion_;
    private int doNailRecognize_;
    private int doPreview_;
    private int seq_;

    private CameraPreviewRequest() {
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getDoPreview() {
        return this.doPreview_;
    }

    private void setDoPreview(int value) {
        this.doPreview_ = value;
    }

    private void clearDoPreview() {
        this.doPreview_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getDoNailRecognize() {
        return this.doNailRecognize_;
    }

    private void setDoNailRecognize(int value) {
        this.doNailRecognize_ = value;
    }

    private void clearDoNailRecognize() {
        this.doNailRecognize_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getDoCalibrationRecognize() {
        return this.doCalibrationRecognize_;
    }

    private void setDoCalibrationRecognize(int value) {
        this.doCalibrationRecognize_ = value;
    }

    private void clearDoCalibrationRecognize() {
        this.doCalibrationRecognize_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getDoCheckClarity() {
        return this.doCheckClarity_;
    }

    private void setDoCheckClarity(int value) {
        this.doCheckClarity_ = value;
    }

    private void clearDoCheckClarity() {
        this.doCheckClarity_ = 0;
    }

    @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
    public int getDoCheckDistortion() {
        return this.doCheckDistortion_;
    }

    private void setDoCheckDistortion(int value) {
        this.doCheckDistortion_ = value;
    }

    private void clearDoCheckDistortion() {
        this.doCheckDistortion_ = 0;
    }

    public static CameraPreviewRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) parseFrom((CameraPreviewRequest) DEFAULT_INSTANCE, data);
    }

    public static CameraPreviewRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) parseFrom((CameraPreviewRequest) DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraPreviewRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CameraPreviewRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraPreviewRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CameraPreviewRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraPreviewRequest parseFrom(InputStream input) throws IOException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CameraPreviewRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CameraPreviewRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CameraPreviewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CameraPreviewRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CameraPreviewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CameraPreviewRequest parseFrom(CodedInputStream input) throws IOException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CameraPreviewRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CameraPreviewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CameraPreviewRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CameraPreviewRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"seq_", "doPreview_", "doNailRecognize_", "doCalibrationRecognize_", "doCheckClarity_", "doCheckDistortion_"};
                // Encoded field layout read by the protobuf lite runtime
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CameraPreviewRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraPreviewRequest.class) {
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
        GeneratedMessageLite.registerDefaultInstance(CameraPreviewRequest.class, DEFAULT_INSTANCE);
    }

    public static CameraPreviewRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CameraPreviewRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CameraPreviewRequest, Builder> implements RecognizeRequestOrBuilder {
        private Builder() {
            super(CameraPreviewRequest.DEFAULT_INSTANCE);
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearSeq();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getSeq() {
            return ((CameraPreviewRequest) this.instance).getSeq();
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setSeq(value);
            return this;
        }

        public Builder clearDoPreview() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearDoPreview();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getDoPreview() {
            return ((CameraPreviewRequest) this.instance).getDoPreview();
        }

        public Builder setDoPreview(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setDoPreview(value);
            return this;
        }

        public Builder clearDoNailRecognize() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearDoNailRecognize();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getDoNailRecognize() {
            return ((CameraPreviewRequest) this.instance).getDoNailRecognize();
        }

        public Builder setDoNailRecognize(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setDoNailRecognize(value);
            return this;
        }

        public Builder clearDoCalibrationRecognize() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearDoCalibrationRecognize();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getDoCalibrationRecognize() {
            return ((CameraPreviewRequest) this.instance).getDoCalibrationRecognize();
        }

        public Builder setDoCalibrationRecognize(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setDoCalibrationRecognize(value);
            return this;
        }

        public Builder clearDoCheckClarity() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearDoCheckClarity();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getDoCheckClarity() {
            return ((CameraPreviewRequest) this.instance).getDoCheckClarity();
        }

        public Builder setDoCheckClarity(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setDoCheckClarity(value);
            return this;
        }

        public Builder clearDoCheckDistortion() {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).clearDoCheckDistortion();
            return this;
        }

        @Override // com.fensadex.databridge.RecognizeRequestOrBuilder
        public int getDoCheckDistortion() {
            return ((CameraPreviewRequest) this.instance).getDoCheckDistortion();
        }

        public Builder setDoCheckDistortion(int value) {
            copyOnWrite();
            ((CameraPreviewRequest) this.instance).setDoCheckDistortion(value);
            return this;
        }
    }
}
