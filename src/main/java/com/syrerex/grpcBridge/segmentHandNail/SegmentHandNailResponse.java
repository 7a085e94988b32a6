package com.syrerex.grpcBridge.segmentHandNail;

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

public final class SegmentHandNailResponse extends GeneratedMessageLite<SegmentHandNailResponse, SegmentHandNailResponse.Builder> implements SegmentHandNailResponseOrBuilder {
    public static final int ACCURACYLEVEL_FIELD_NUMBER = 118;
    public static final int ALGORITHMVERSION_FIELD_NUMBER = 119;
    private static final SegmentHandNailResponse DEFAULT_INSTANCE;
    public static final int FINGERS_FIELD_NUMBER = 116;
    public static final int NAILSHAPE_FIELD_NUMBER = 115;
    private static volatile Parser<SegmentHandNailResponse> PARSER = null;
    public static final int PICBINARY_FIELD_NUMBER = 117;
    public static final int SEQ_FIELD_NUMBER = 110;
    public static final int SKINCOLOR_FIELD_NUMBER = 114;
    public static final int STATECODE_FIELD_NUMBER = 112;
    public static final int STATEMSG_FIELD_NUMBER = 113;
    public static final int TIMECOSTMS_FIELD_NUMBER = 111;
    private int accuracyLevel_;
    private int nailShape_;
    private Picture picBinary_;
    private int seq_;
    private int skinColor_;
    private int stateCode_;
    private double timeCostMs_;
    private String stateMsg_ = "";
    private Internal.ProtobufList<Finger> fingers_ = GeneratedMessageLite.emptyProtobufList();
    private String algorithmVersion_ = "";

    private SegmentHandNailResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SegmentHandNailResponse, Builder> implements SegmentHandNailResponseOrBuilder {
        private Builder() {
            super(SegmentHandNailResponse.DEFAULT_INSTANCE);
        }

        @Override
        public int getSeq() {
            return ((SegmentHandNailResponse) this.instance).getSeq();
        }

        public Builder setSeq(int value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setSeq(value);
            return this;
        }

        public Builder clearSeq() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearSeq();
            return this;
        }

        @Override
        public double getTimeCostMs() {
            return ((SegmentHandNailResponse) this.instance).getTimeCostMs();
        }

        public Builder setTimeCostMs(double value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setTimeCostMs(value);
            return this;
        }

        public Builder clearTimeCostMs() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearTimeCostMs();
            return this;
        }

        @Override
        public int getStateCode() {
            return ((SegmentHandNailResponse) this.instance).getStateCode();
        }

        public Builder setStateCode(int value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setStateCode(value);
            return this;
        }

        public Builder clearStateCode() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearStateCode();
            return this;
        }

        @Override
        public String getStateMsg() {
            return ((SegmentHandNailResponse) this.instance).getStateMsg();
        }

        @Override
        public ByteString getStateMsgBytes() {
            return ((SegmentHandNailResponse) this.instance).getStateMsgBytes();
        }

        public Builder setStateMsg(String value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setStateMsg(value);
            return this;
        }

        public Builder setStateMsgBytes(ByteString value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setStateMsgBytes(value);
            return this;
        }

        public Builder clearStateMsg() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearStateMsg();
            return this;
        }

        @Override
        public int getSkinColor() {
            return ((SegmentHandNailResponse) this.instance).getSkinColor();
        }

        public Builder setSkinColor(int value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setSkinColor(value);
            return this;
        }

        public Builder clearSkinColor() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearSkinColor();
            return this;
        }

        @Override
        public int getNailShape() {
            return ((SegmentHandNailResponse) this.instance).getNailShape();
        }

        public Builder setNailShape(int value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setNailShape(value);
            return this;
        }

        public Builder clearNailShape() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearNailShape();
            return this;
        }

        @Override
        public List<Finger> getFingersList() {
            return Collections.unmodifiableList(((SegmentHandNailResponse) this.instance).getFingersList());
        }

        @Override
        public int getFingersCount() {
            return ((SegmentHandNailResponse) this.instance).getFingersCount();
        }

        @Override
        public Finger getFingers(int index) {
            return ((SegmentHandNailResponse) this.instance).getFingers(index);
        }

        public Builder setFingers(int index, Finger value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setFingers(index, value);
            return this;
        }

        public Builder setFingers(int index, Finger.Builder builderForValue) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setFingers(index, builderForValue.build());
            return this;
        }

        public Builder addFingers(Finger value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).addFingers(value);
            return this;
        }

        public Builder addFingers(int index, Finger value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).addFingers(index, value);
            return this;
        }

        public Builder addFingers(Finger.Builder builderForValue) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).addFingers(builderForValue.build());
            return this;
        }

        public Builder addFingers(int index, Finger.Builder builderForValue) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).addFingers(index, builderForValue.build());
            return this;
        }

        public Builder addAllFingers(Iterable<? extends Finger> values) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).addAllFingers(values);
            return this;
        }

        public Builder clearFingers() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearFingers();
            return this;
        }

        public Builder removeFingers(int index) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).removeFingers(index);
            return this;
        }

        @Override
        public boolean hasPicBinary() {
            return ((SegmentHandNailResponse) this.instance).hasPicBinary();
        }

        @Override
        public Picture getPicBinary() {
            return ((SegmentHandNailResponse) this.instance).getPicBinary();
        }

        public Builder setPicBinary(Picture value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setPicBinary(value);
            return this;
        }

        public Builder setPicBinary(Picture.PictureBuilder builderForValue) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setPicBinary(builderForValue.build());
            return this;
        }

        public Builder mergePicBinary(Picture value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).mergePicBinary(value);
            return this;
        }

        public Builder clearPicBinary() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearPicBinary();
            return this;
        }

        @Override
        public int getAccuracyLevel() {
            return ((SegmentHandNailResponse) this.instance).getAccuracyLevel();
        }

        public Builder setAccuracyLevel(int value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setAccuracyLevel(value);
            return this;
        }

        public Builder clearAccuracyLevel() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearAccuracyLevel();
            return this;
        }

        @Override
        public String getAlgorithmVersion() {
            return ((SegmentHandNailResponse) this.instance).getAlgorithmVersion();
        }

        @Override
        public ByteString getAlgorithmVersionBytes() {
            return ((SegmentHandNailResponse) this.instance).getAlgorithmVersionBytes();
        }

        public Builder setAlgorithmVersion(String value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setAlgorithmVersion(value);
            return this;
        }

        public Builder setAlgorithmVersionBytes(ByteString value) {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).setAlgorithmVersionBytes(value);
            return this;
        }

        public Builder clearAlgorithmVersion() {
            copyOnWrite();
            ((SegmentHandNailResponse) this.instance).clearAlgorithmVersion();
            return this;
        }
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getSeq() {
        return this.seq_;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public double getTimeCostMs() {
        return this.timeCostMs_;
    }

    private void setTimeCostMs(double value) {
        this.timeCostMs_ = value;
    }

    private void clearTimeCostMs() {
        this.timeCostMs_ = 0.0d;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getStateCode() {
        return this.stateCode_;
    }

    private void setStateCode(int value) {
        this.stateCode_ = value;
    }

    private void clearStateCode() {
        this.stateCode_ = 0;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public String getStateMsg() {
        return this.stateMsg_;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public ByteString getStateMsgBytes() {
        return ByteString.copyFromUtf8(this.stateMsg_);
    }

    private void setStateMsg(String value) {
        if (value != null) {
            this.stateMsg_ = value;
            return;
        }
        throw null;
    }

    private void setStateMsgBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.stateMsg_ = value.toStringUtf8();
    }

    private void clearStateMsg() {
        this.stateMsg_ = getDefaultInstance().getStateMsg();
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getSkinColor() {
        return this.skinColor_;
    }

    private void setSkinColor(int value) {
        this.skinColor_ = value;
    }

    private void clearSkinColor() {
        this.skinColor_ = 0;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getNailShape() {
        return this.nailShape_;
    }

    private void setNailShape(int value) {
        this.nailShape_ = value;
    }

    private void clearNailShape() {
        this.nailShape_ = 0;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public List<Finger> getFingersList() {
        return this.fingers_;
    }

    public List<? extends FingerOrBuilder> getFingersOrBuilderList() {
        return this.fingers_;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getFingersCount() {
        return this.fingers_.size();
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public Finger getFingers(int index) {
        return this.fingers_.get(index);
    }

    public FingerOrBuilder getFingersOrBuilder(int index) {
        return this.fingers_.get(index);
    }

    private void ensureFingersIsMutable() {
        Internal.ProtobufList<Finger> tmp = this.fingers_;
        if (!tmp.isModifiable()) {
            this.fingers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFingers(int index, Finger value) {
        if (value != null) {
            ensureFingersIsMutable();
            this.fingers_.set(index, value);
            return;
        }
        throw null;
    }

    private void addFingers(Finger value) {
        if (value != null) {
            ensureFingersIsMutable();
            this.fingers_.add(value);
            return;
        }
        throw null;
    }

    private void addFingers(int index, Finger value) {
        if (value != null) {
            ensureFingersIsMutable();
            this.fingers_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAllFingers(Iterable<? extends Finger> values) {
        ensureFingersIsMutable();
        AbstractMessageLite.addAll(values, this.fingers_);
    }

    private void clearFingers() {
        this.fingers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeFingers(int index) {
        ensureFingersIsMutable();
        this.fingers_.remove(index);
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public boolean hasPicBinary() {
        return this.picBinary_ != null;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public Picture getPicBinary() {
        Picture picture = this.picBinary_;
        return picture == null ? Picture.getDefaultInstance() : picture;
    }

    private void setPicBinary(Picture value) {
        if (value != null) {
            this.picBinary_ = value;
            return;
        }
        throw null;
    }

    private void mergePicBinary(Picture value) {
        if (value != null) {
            Picture picture = this.picBinary_;
            if (picture == null || picture == Picture.getDefaultInstance()) {
                this.picBinary_ = value;
            } else {
                this.picBinary_ = Picture.newBuilder(this.picBinary_).mergeFrom(value).buildPartial();
            }
        } else {
            throw null;
        }
    }

    private void clearPicBinary() {
        this.picBinary_ = null;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public int getAccuracyLevel() {
        return this.accuracyLevel_;
    }

    private void setAccuracyLevel(int value) {
        this.accuracyLevel_ = value;
    }

    private void clearAccuracyLevel() {
        this.accuracyLevel_ = 0;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public String getAlgorithmVersion() {
        return this.algorithmVersion_;
    }

    @Override // com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponseOrBuilder
    public ByteString getAlgorithmVersionBytes() {
        return ByteString.copyFromUtf8(this.algorithmVersion_);
    }

    private void setAlgorithmVersion(String value) {
        if (value != null) {
            this.algorithmVersion_ = value;
            return;
        }
        throw null;
    }

    private void setAlgorithmVersionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.algorithmVersion_ = value.toStringUtf8();
    }

    private void clearAlgorithmVersion() {
        this.algorithmVersion_ = getDefaultInstance().getAlgorithmVersion();
    }

    public static SegmentHandNailResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SegmentHandNailResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SegmentHandNailResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SegmentHandNailResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SegmentHandNailResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SegmentHandNailResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SegmentHandNailResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SegmentHandNailResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SegmentHandNailResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SegmentHandNailResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SegmentHandNailResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SegmentHandNailResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SegmentHandNailResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SegmentHandNailResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000nw\n\u0000\u0001\u0000n\u0004o\u0000p\u0004q\u0208r\u0004s\u0004t\u001bu\tv\u0004w\u0208", new Object[]{"seq_", "timeCostMs_", "stateCode_", "stateMsg_", "skinColor_", "nailShape_", "fingers_", Finger.class, "picBinary_", "accuracyLevel_", "algorithmVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SegmentHandNailResponse> p = PARSER;
                if (p == null) {
                    synchronized (SegmentHandNailResponse.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SegmentHandNailResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SegmentHandNailResponse segmentHandNailResponse = new SegmentHandNailResponse();
        DEFAULT_INSTANCE = segmentHandNailResponse;
        GeneratedMessageLite.registerDefaultInstance(SegmentHandNailResponse.class, segmentHandNailResponse);
    }

    public static Parser<SegmentHandNailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
