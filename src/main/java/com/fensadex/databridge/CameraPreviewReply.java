package com.fensadex.databridge;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CameraPreviewReply extends GeneratedMessageLite<CameraPreviewReply, CameraPreviewReply.Builder> implements
        NailCheckResultOrBuilder {
    public static final int BASELINEHEIGHT_FIELD_NUMBER = 12;
    private static final CameraPreviewReply DEFAULT_INSTANCE;
    public static final int CLARITY_FIELD_NUMBER = 14;
    public static final int DISTORTION_FIELD_NUMBER = 15;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int FPSPROCESSED_FIELD_NUMBER = 17;
    public static final int FPSRECEIVED_FIELD_NUMBER = 16;
    public static final int IMGCAMERA_FIELD_NUMBER = 3;
    public static final int IMGMIRROR_FIELD_NUMBER = 6;
    public static final int IMGPREVBIN_FIELD_NUMBER = 5;
    public static final int IMGPREVIEW_FIELD_NUMBER = 4;
    public static final int NAILHEIGHT_FIELD_NUMBER = 11;
    public static final int NAILPOINTS_FIELD_NUMBER = 10;
    public static final int NAILRECT_FIELD_NUMBER = 13;
    private static volatile Parser<CameraPreviewReply> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int baseLineHeight_;
    private float clarity_;
    private float distortion_;
    private int error_;
    private int fpsProcessed_;
    private int fpsReceived_;
    private ByteString imgCamera_;
    private ByteString imgMirror_;
    private ByteString imgPrevBin_;
    private ByteString imgPreview_;
    private int nailHeight_;
    private int nailPointsMemoizedSerializedSize = -1;
    private Internal.IntList nailPoints_;
    private int nailRect_;
    private int seq_;

    private CameraPreviewReply() {
        ByteString byteString = ByteString.EMPTY;
        this.imgCamera_ = byteString;
        this.imgPreview_ = byteString;
        this.imgPrevBin_ = byteString;
        this.imgMirror_ = byteString;
        this.nailPoints_ = GeneratedMessageLite.emptyIntList();
    }

    private void addAllNailPoints(Iterable<? extends Integer> iterable) {
        ensureNailPointsIsMutable();
        AbstractMessageLite.addAll(iterable, this.nailPoints_);
    }

    private void addNailPoints(int i) {
        ensureNailPointsIsMutable();
        this.nailPoints_.addInt(i);
    }

    private void clearBaseLineHeight() {
        this.baseLineHeight_ = 0;
    }

    private void clearClarity() {
        this.clarity_ = 0.0f;
    }

    private void clearDistortion() {
        this.distortion_ = 0.0f;
    }

    private void clearError() {
        this.error_ = 0;
    }

    private void clearFpsProcessed() {
        this.fpsProcessed_ = 0;
    }

    private void clearFpsReceived() {
        this.fpsReceived_ = 0;
    }

    private void clearImgCamera() {
        this.imgCamera_ = getDefaultInstance().getImgCamera();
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

    private void clearNailHeight() {
        this.nailHeight_ = 0;
    }

    private void clearNailPoints() {
        this.nailPoints_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearNailRect() {
        this.nailRect_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void ensureNailPointsIsMutable() {
        Internal.IntList intList = this.nailPoints_;
        if (!intList.isModifiable()) {
            this.nailPoints_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    public static CameraPreviewReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CameraPreviewReply parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CameraPreviewReply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CameraPreviewReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBaseLineHeight(int i) {
        this.baseLineHeight_ = i;
    }

    private void setClarity(float f) {
        this.clarity_ = f;
    }

    private void setDistortion(float f) {
        this.distortion_ = f;
    }

    private void setError(int i) {
        this.error_ = i;
    }

    private void setFpsProcessed(int i) {
        this.fpsProcessed_ = i;
    }

    private void setFpsReceived(int i) {
        this.fpsReceived_ = i;
    }

    private void setImgCamera(ByteString byteString) {
        byteString.getClass();
        this.imgCamera_ = byteString;
    }

    private void setImgMirror(ByteString byteString) {
        byteString.getClass();
        this.imgMirror_ = byteString;
    }

    private void setImgPrevBin(ByteString byteString) {
        byteString.getClass();
        this.imgPrevBin_ = byteString;
    }

    private void setImgPreview(ByteString byteString) {
        byteString.getClass();
        this.imgPreview_ = byteString;
    }

    private void setNailHeight(int i) {
        this.nailHeight_ = i;
    }

    private void setNailPoints(int i, int i2) {
        ensureNailPointsIsMutable();
        this.nailPoints_.setInt(i, i2);
    }

    private void setNailRect(int i) {
        this.nailRect_ = i;
    }

    private void setSeq(int i) {
        this.seq_ = i;
    }

    @Override
    protected final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object obj, java.lang.Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CameraPreviewReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objArr = {"seq_", "error_", "imgCamera_", "imgPreview_", "imgPrevBin_", "imgMirror_", "nailPoints_", "nailHeight_", "baseLineHeight_", "nailRect_", "clarity_", "distortion_", "fpsReceived_", "fpsProcessed_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u0011\u000e\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\n\u0004\n\u0005\n\u0006\n\n'\u000b\u0004\f\u0004\r\u0004\u000e\u0001\u000f\u0001\u0010\u0004\u0011\u0004", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CameraPreviewReply> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraPreviewReply.class) {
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

    @Override
    public int getBaseLineHeight() {
        return this.baseLineHeight_;
    }

    @Override
    public float getClarity() {
        return this.clarity_;
    }

    @Override
    public float getDistortion() {
        return this.distortion_;
    }

    @Override
    public int getError() {
        return this.error_;
    }

    @Override
    public int getFpsProcessed() {
        return this.fpsProcessed_;
    }

    @Override
    public int getFpsReceived() {
        return this.fpsReceived_;
    }

    @Override
    public ByteString getImgCamera() {
        return this.imgCamera_;
    }

    @Override
    public ByteString getImgMirror() {
        return this.imgMirror_;
    }

    @Override
    public ByteString getImgPrevBin() {
        return this.imgPrevBin_;
    }

    @Override
    public ByteString getImgPreview() {
        return this.imgPreview_;
    }

    @Override
    public int getNailHeight() {
        return this.nailHeight_;
    }

    @Override
    public int getNailPoints(int i) {
        return this.nailPoints_.getInt(i);
    }

    @Override
    public int getNailPointsCount() {
        return this.nailPoints_.size();
    }

    @Override
    public List<Integer> getNailPointsList() {
        return this.nailPoints_;
    }

    @Override
    public int getNailRect() {
        return this.nailRect_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    public static Builder newBuilder(CameraPreviewReply cameraPreviewReply) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(cameraPreviewReply);
    }

    public static CameraPreviewReply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CameraPreviewReply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CameraPreviewReply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CameraPreviewReply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CameraPreviewReply parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CameraPreviewReply parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CameraPreviewReply parseFrom(InputStream inputStream) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CameraPreviewReply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CameraPreviewReply parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CameraPreviewReply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CameraPreviewReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CameraPreviewReply, Builder> implements NailCheckResultOrBuilder {
        public Builder setNailHeight2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setNailHeight(i);
            return this;
        }

        public Builder setNailPoints2(int i, int i2) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setNailPoints(i, i2);
            return this;
        }

        public Builder setNailRect2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setNailRect(i);
            return this;
        }

        public Builder setSeq12(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setSeq(i);
            return this;
        }

        private Builder() {
            super(CameraPreviewReply.DEFAULT_INSTANCE);
        }

        public Builder addAllNailPoints2(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).addAllNailPoints(values);
            return this;
        }

        public Builder addNailPoints2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).addNailPoints(i);
            return this;
        }

        public Builder clearBaseLineHeight2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearBaseLineHeight();
            return this;
        }

        public Builder clearClarity2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearClarity();
            return this;
        }

        public Builder clearDistortion2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearDistortion();
            return this;
        }

        public Builder clearError3() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearError();
            return this;
        }

        public Builder clearFpsProcessed2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearFpsProcessed();
            return this;
        }

        @Override
        public int getBaseLineHeight() {
            return ((CameraPreviewReply) this.instance).getBaseLineHeight();
        }

        @Override
        public float getClarity() {
            return ((CameraPreviewReply) this.instance).getClarity();
        }

        @Override
        public float getDistortion() {
            return ((CameraPreviewReply) this.instance).getDistortion();
        }

        @Override
        public int getError() {
            return ((CameraPreviewReply) this.instance).getError();
        }

        @Override
        public int getFpsProcessed() {
            return ((CameraPreviewReply) this.instance).getFpsProcessed();
        }

        @Override
        public int getFpsReceived() {
            return ((CameraPreviewReply) this.instance).getFpsReceived();
        }

        @Override
        public ByteString getImgCamera() {
            return ((CameraPreviewReply) this.instance).getImgCamera();
        }

        @Override
        public ByteString getImgMirror() {
            return ((CameraPreviewReply) this.instance).getImgMirror();
        }

        @Override
        public ByteString getImgPrevBin() {
            return ((CameraPreviewReply) this.instance).getImgPrevBin();
        }

        @Override
        public ByteString getImgPreview() {
            return ((CameraPreviewReply) this.instance).getImgPreview();
        }

        @Override
        public int getNailHeight() {
            return ((CameraPreviewReply) this.instance).getNailHeight();
        }

        @Override
        public int getNailPoints(int i) {
            return ((CameraPreviewReply) this.instance).getNailPoints(i);
        }

        @Override
        public int getNailPointsCount() {
            return ((CameraPreviewReply) this.instance).getNailPointsCount();
        }

        @Override
        public List<Integer> getNailPointsList() {
            return Collections.unmodifiableList(((CameraPreviewReply) this.instance).getNailPointsList());
        }

        @Override
        public int getNailRect() {
            return ((CameraPreviewReply) this.instance).getNailRect();
        }

        @Override
        public int getSeq() {
            return ((CameraPreviewReply) this.instance).getSeq();
        }

        public Builder clearFpsReceived2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearFpsReceived();
            return this;
        }

        public Builder clearImgCamera3() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearImgCamera();
            return this;
        }

        public Builder clearImgMirror2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearImgMirror();
            return this;
        }

        public Builder clearImgPrevBin2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearImgPrevBin();
            return this;
        }

        public Builder clearImgPreview2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearImgPreview();
            return this;
        }

        public Builder clearNailHeight2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearNailHeight();
            return this;
        }

        public Builder clearNailPoints2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearNailPoints();
            return this;
        }

        public Builder clearNailRect2() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearNailRect();
            return this;
        }

        public Builder clearSeq12() {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).clearSeq();
            return this;
        }

        public Builder setBaseLineHeight2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setBaseLineHeight(i);
            return this;
        }

        public Builder setClarity2(float f) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setClarity(f);
            return this;
        }

        public Builder setDistortion2(float f) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setDistortion(f);
            return this;
        }

        public Builder setError3(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setError(i);
            return this;
        }

        public Builder setFpsProcessed2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setFpsProcessed(i);
            return this;
        }

        public Builder setFpsReceived2(int i) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setFpsReceived(i);
            return this;
        }

        public Builder setImgCamera3(ByteString value) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setImgCamera(value);
            return this;
        }

        public Builder setImgMirror2(ByteString value) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setImgMirror(value);
            return this;
        }

        public Builder setImgPrevBin2(ByteString value) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setImgPrevBin(value);
            return this;
        }

        public Builder setImgPreview2(ByteString value) {
            copyOnWrite();
            ((CameraPreviewReply) this.instance).setImgPreview(value);
            return this;
        }
    }

    static {
        CameraPreviewReply cameraPreviewReply = new CameraPreviewReply();
        DEFAULT_INSTANCE = cameraPreviewReply;
        GeneratedMessageLite.registerDefaultInstance(CameraPreviewReply.class, cameraPreviewReply);
    }
}
