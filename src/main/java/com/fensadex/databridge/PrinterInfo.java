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

public final class PrinterInfo extends
        GeneratedMessageLite<PrinterInfo, PrinterInfo.PrinterInfoBuilder> implements
        DeviceStateOrBuilder {
    private static final PrinterInfo DEFAULT_INSTANCE;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    private int errorCode_;
    public static final int CURRENTDEVICE_FIELD_NUMBER = 3;
    private DeviceInfo currentDevice_;
    public static final int DEVICESNEARBY_FIELD_NUMBER = 4;
    private Internal.ProtobufList<DeviceInfo> devicesNearby_;
    public static final int DOPRINT_FIELD_NUMBER = 11;
    private int doPrint_;
    public static final int DOPREVIEW_FIELD_NUMBER = 12;
    private int doPreview_;
    public static final int DONAILRECOGNIZE_FIELD_NUMBER = 13;
    private int doNailRecognize_;
    public static final int DOCALIBRATIONRECOGNIZE_FIELD_NUMBER = 14;
    private int doCalibrationRecognize_;
    public static final int DONOZZLECHECK_FIELD_NUMBER = 15;
    private int doNozzleCheck_;
    public static final int DOUPGRADE_FIELD_NUMBER = 16;
    private int doUpgrade_;
    public static final int DODEVICESEACH_FIELD_NUMBER = 17;
    private int doDeviceSeach_;
    public static final int PRINTPROGRESS_FIELD_NUMBER = 20;
    private int printProgress_;
    public static final int CALIBRATIONPROGRESS_FIELD_NUMBER = 21;
    private int calibrationProgress_;
    public static final int UPGRADEPROGRESS_FIELD_NUMBER = 22;
    private int upgradeProgress_;
    public static final int RECTCALIBRATION_FIELD_NUMBER = 30;
    private Rect rectCalibration_;
    public static final int POINTSNAIL_FIELD_NUMBER = 31;
    private Internal.IntList pointsNail_;
    private int pointsNailMemoizedSerializedSize;
    public static final int NOZZLESTATE_FIELD_NUMBER = 32;
    private ByteString nozzleState_;
    public static final int RECTNAIL_FIELD_NUMBER = 33;
    private Rect rectNail_;
    public static final int RECTMIRROR_FIELD_NUMBER = 34;
    private Rect rectMirror_;
    public static final int NAILHEIGHT_FIELD_NUMBER = 35;
    private int nailHeight_;
    public static final int BASELINEHEIGHT_FIELD_NUMBER = 36;
    private int baseLineHeight_;
    public static final int WORKSPACE_FIELD_NUMBER = 37;
    private String workSpace_;
    public static final int CONNECTED_FIELD_NUMBER = 38;
    private int connected_;
    private static volatile Parser<PrinterInfo> PARSER;

    private PrinterInfo() {
        this.pointsNailMemoizedSerializedSize = -1;
        this.devicesNearby_ = GeneratedMessageLite.emptyProtobufList();
        this.pointsNail_ = GeneratedMessageLite.emptyIntList();
        this.nozzleState_ = ByteString.EMPTY;
        this.workSpace_ = "";
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    private void setErrorCode(int value) {
        this.errorCode_ = value;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode_;
    }

    private void clearCurrentDevice() {
        this.currentDevice_ = null;
    }

    private void setCurrentDevice(DeviceInfo value) {
        value.getClass();
        this.currentDevice_ = value;
    }

    private void mergeCurrentDevice(DeviceInfo value) {
        value.getClass();
        if (this.currentDevice_ == null || this.currentDevice_ == DeviceInfo.getDefaultInstance()) {
            this.currentDevice_ = value;
        } else {
            this.currentDevice_ = DeviceInfo.newBuilder(this.currentDevice_).mergeFrom(value).buildPartial();
        }
    }

    @Override
    public boolean hasCurrentDevice() {
        return this.currentDevice_ != null;
    }

    @Override
    public DeviceInfo getCurrentDevice() {
        return this.currentDevice_ == null ? DeviceInfo.getDefaultInstance() : this.currentDevice_;
    }

    private void ensureDevicesNearbyIsMutable() {
        Internal.ProtobufList<DeviceInfo> tmp = this.devicesNearby_;
        if (!tmp.isModifiable()) {
            this.devicesNearby_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void clearDevicesNearby() {
        this.devicesNearby_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeDevicesNearby(int index) {
        ensureDevicesNearbyIsMutable();
        this.devicesNearby_.remove(index);
    }

    private void setDevicesNearby(int index, DeviceInfo value) {
        value.getClass();
        ensureDevicesNearbyIsMutable();
        this.devicesNearby_.set(index, value);
    }

    private void addDevicesNearby(DeviceInfo value) {
        value.getClass();
        ensureDevicesNearbyIsMutable();
        this.devicesNearby_.add(value);
    }

    private void addDevicesNearby(int index, DeviceInfo value) {
        value.getClass();
        ensureDevicesNearbyIsMutable();
        this.devicesNearby_.add(index, value);
    }

    private void addAllDevicesNearby(Iterable<? extends DeviceInfo> value) {
        ensureDevicesNearbyIsMutable();
        AbstractMessageLite.addAll(value, this.devicesNearby_);
    }

    @Override
    public List<DeviceInfo> getDevicesNearbyList() {
        return this.devicesNearby_;
    }

    public List<? extends DeviceInfoOrBuilder> getDevicesNearbyOrBuilderList() {
        return this.devicesNearby_;
    }

    @Override
    public int getDevicesNearbyCount() {
        return this.devicesNearby_.size();
    }

    @Override
    public DeviceInfo getDevicesNearby(int index) {
        return this.devicesNearby_.get(index);
    }

    public DeviceInfoOrBuilder getDevicesNearbyOrBuilder(int index) {
        return this.devicesNearby_.get(index);
    }

    private void clearDoPrint() {
        this.doPrint_ = 0;
    }

    private void setDoPrint(int value) {
        this.doPrint_ = value;
    }

    @Override
    public int getDoPrint() {
        return this.doPrint_;
    }

    private void clearDoPreview() {
        this.doPreview_ = 0;
    }

    private void setDoPreview(int value) {
        this.doPreview_ = value;
    }

    @Override
    public int getDoPreview() {
        return this.doPreview_;
    }

    private void clearDoNailRecognize() {
        this.doNailRecognize_ = 0;
    }

    private void setDoNailRecognize(int value) {
        this.doNailRecognize_ = value;
    }

    @Override
    public int getDoNailRecognize() {
        return this.doNailRecognize_;
    }

    private void clearDoCalibrationRecognize() {
        this.doCalibrationRecognize_ = 0;
    }

    private void setDoCalibrationRecognize(int value) {
        this.doCalibrationRecognize_ = value;
    }

    @Override
    public int getDoCalibrationRecognize() {
        return this.doCalibrationRecognize_;
    }

    private void clearDoNozzleCheck() {
        this.doNozzleCheck_ = 0;
    }

    private void setDoNozzleCheck(int value) {
        this.doNozzleCheck_ = value;
    }

    @Override
    public int getDoNozzleCheck() {
        return this.doNozzleCheck_;
    }

    private void clearDoUpgrade() {
        this.doUpgrade_ = 0;
    }

    private void setDoUpgrade(int value) {
        this.doUpgrade_ = value;
    }

    @Override
    public int getDoUpgrade() {
        return this.doUpgrade_;
    }

    private void clearDoDeviceSeach() {
        this.doDeviceSeach_ = 0;
    }

    private void setDoDeviceSeach(int value) {
        this.doDeviceSeach_ = value;
    }

    @Override
    public int getDoDeviceSeach() {
        return this.doDeviceSeach_;
    }

    private void clearPrintProgress() {
        this.printProgress_ = 0;
    }

    private void setPrintProgress(int value) {
        this.printProgress_ = value;
    }

    @Override
    public int getPrintProgress() {
        return this.printProgress_;
    }

    private void clearCalibrationProgress() {
        this.calibrationProgress_ = 0;
    }

    private void setCalibrationProgress(int value) {
        this.calibrationProgress_ = value;
    }

    @Override
    public int getCalibrationProgress() {
        return this.calibrationProgress_;
    }

    private void clearUpgradeProgress() {
        this.upgradeProgress_ = 0;
    }

    private void setUpgradeProgress(int value) {
        this.upgradeProgress_ = value;
    }

    @Override
    public int getUpgradeProgress() {
        return this.upgradeProgress_;
    }

    private void clearRectCalibration() {
        this.rectCalibration_ = null;
    }

    private void setRectCalibration(Rect value) {
        value.getClass();
        this.rectCalibration_ = value;
    }

    private void mergeRectCalibration(Rect value) {
        value.getClass();
        if (this.rectCalibration_ == null || this.rectCalibration_ == Rect.getDefaultInstance()) {
            this.rectCalibration_ = value;
        } else {
            this.rectCalibration_ = Rect.newBuilder(this.rectCalibration_).mergeFrom(value).buildPartial();
        }
    }

    @Override
    public boolean hasRectCalibration() {
        return this.rectCalibration_ != null;
    }

    @Override
    public Rect getRectCalibration() {
        return this.rectCalibration_ == null ? Rect.getDefaultInstance() : this.rectCalibration_;
    }

    private void ensurePointsNailIsMutable() {
        Internal.IntList tmp = this.pointsNail_;
        if (!tmp.isModifiable()) {
            this.pointsNail_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void clearPointsNail() {
        this.pointsNail_ = GeneratedMessageLite.emptyIntList();
    }

    private void setPointsNail(int index, int value) {
        ensurePointsNailIsMutable();
        this.pointsNail_.setInt(index, value);
    }

    private void addPointsNail(int value) {
        ensurePointsNailIsMutable();
        this.pointsNail_.addInt(value);
    }

    private void addAllPointsNail(Iterable<? extends Integer> value) {
        ensurePointsNailIsMutable();
        AbstractMessageLite.addAll(value, this.pointsNail_);
    }

    @Override
    public List<Integer> getPointsNailList() {
        return this.pointsNail_;
    }

    @Override
    public int getPointsNailCount() {
        return this.pointsNail_.size();
    }

    @Override
    public int getPointsNail(int index) {
        return this.pointsNail_.getInt(index);
    }

    private void clearNozzleState() {
        this.nozzleState_ = getDefaultInstance().getNozzleState();
    }

    private void setNozzleState(ByteString value) {
        value.getClass();
        this.nozzleState_ = value;
    }

    @Override
    public ByteString getNozzleState() {
        return this.nozzleState_;
    }

    private void clearRectNail() {
        this.rectNail_ = null;
    }

    private void setRectNail(Rect value) {
        value.getClass();
        this.rectNail_ = value;
    }

    private void mergeRectNail(Rect value) {
        value.getClass();
        if (this.rectNail_ == null || this.rectNail_ == Rect.getDefaultInstance()) {
            this.rectNail_ = value;
        } else {
            this.rectNail_ = Rect.newBuilder(this.rectNail_).mergeFrom(value).buildPartial();
        }
    }

    @Override
    public boolean hasRectNail() {
        return this.rectNail_ != null;
    }

    @Override
    public Rect getRectNail() {
        return this.rectNail_ == null ? Rect.getDefaultInstance() : this.rectNail_;
    }

    private void clearRectMirror() {
        this.rectMirror_ = null;
    }

    private void setRectMirror(Rect value) {
        value.getClass();
        this.rectMirror_ = value;
    }

    private void mergeRectMirror(Rect value) {
        value.getClass();
        if (this.rectMirror_ == null || this.rectMirror_ == Rect.getDefaultInstance()) {
            this.rectMirror_ = value;
        } else {
            this.rectMirror_ = Rect.newBuilder(this.rectMirror_).mergeFrom(value).buildPartial();
        }
    }

    @Override
    public boolean hasRectMirror() {
        return this.rectMirror_ != null;
    }

    @Override
    public Rect getRectMirror() {
        return this.rectMirror_ == null ? Rect.getDefaultInstance() : this.rectMirror_;
    }

    private void clearNailHeight() {
        this.nailHeight_ = 0;
    }

    private void setNailHeight(int value) {
        this.nailHeight_ = value;
    }

    @Override
    public int getNailHeight() {
        return this.nailHeight_;
    }

    private void clearBaseLineHeight() {
        this.baseLineHeight_ = 0;
    }

    private void setBaseLineHeight(int value) {
        this.baseLineHeight_ = value;
    }

    @Override
    public int getBaseLineHeight() {
        return this.baseLineHeight_;
    }

    private void clearWorkSpace() {
        this.workSpace_ = getDefaultInstance().getWorkSpace();
    }

    private void setWorkSpace(String value) {
        value.getClass();
        this.workSpace_ = value;
    }

    private void setWorkSpaceBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.workSpace_ = value.toStringUtf8();
    }

    @Override
    public String getWorkSpace() {
        return this.workSpace_;
    }

    @Override
    public ByteString getWorkSpaceBytes() {
        return ByteString.copyFromUtf8(this.workSpace_);
    }

    private void clearConnected() {
        this.connected_ = 0;
    }

    private void setConnected(int value) {
        this.connected_ = value;
    }

    @Override
    public int getConnected() {
        return this.connected_;
    }

    public static PrinterInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterInfo parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterInfo parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrinterInfo parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PrinterInfo parseFrom(InputStream input) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterInfo parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterInfo parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterInfo parseFrom(CodedInputStream input) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PrinterInfo parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PrinterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PrinterInfoBuilder newBuilder() {
        return (PrinterInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrinterInfoBuilder newBuilder(PrinterInfo prototype) {
        return (PrinterInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PrinterInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PrinterInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                                   java.lang.Object arg0,
                                                   java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrinterInfo();

            case NEW_BUILDER:
                return new PrinterInfoBuilder();

            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"seq_",
                        "errorCode_",
                        "currentDevice_",
                        "devicesNearby_",
                        DeviceInfo.class,
                        "doPrint_",
                        "doPreview_",
                        "doNailRecognize_",
                        "doCalibrationRecognize_",
                        "doNozzleCheck_",
                        "doUpgrade_",
                        "doDeviceSeach_",
                        "printProgress_",
                        "calibrationProgress_",
                        "upgradeProgress_",
                        "rectCalibration_",
                        "pointsNail_",
                        "nozzleState_",
                        "rectNail_",
                        "rectMirror_",
                        "nailHeight_",
                        "baseLineHeight_",
                        "workSpace_",
                        "connected_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0017\0\0\u0001&\u0017\0\u0002\0\u0001\u0004\u0002\u0004\u0003\t\u0004\u001b\u000b\u0004\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0004\u0014\u0004\u0015\u0004\u0016\u0004\u001e\t\u001f' \n!\t\"\t#\u0004$\u0004%\u0208&\u0004",
                        objects);
            }

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER: {
                Parser<PrinterInfo> tmp = PARSER;
                if (tmp == null) {
                    synchronized (PrinterInfo.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }

                return tmp;
            }

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }

        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new PrinterInfo();
        GeneratedMessageLite.registerDefaultInstance(PrinterInfo.class, DEFAULT_INSTANCE);
    }

    public static final class PrinterInfoBuilder extends Builder<PrinterInfo, PrinterInfoBuilder> implements
            DeviceStateOrBuilder {
        @Override
        public int getSeq() {
            return ((PrinterInfo) this.instance).getSeq();
        }

        public PrinterInfoBuilder setSeq(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setSeq(value);
            return this;
        }

        public PrinterInfoBuilder clearSeq() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearSeq();
            return this;
        }

        @Override
        public int getErrorCode() {
            return ((PrinterInfo) this.instance).getErrorCode();
        }

        public PrinterInfoBuilder setErrorCode(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setErrorCode(value);
            return this;
        }

        public PrinterInfoBuilder clearErrorCode() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearErrorCode();
            return this;
        }

        @Override
        public boolean hasCurrentDevice() {
            return ((PrinterInfo) this.instance).hasCurrentDevice();
        }

        @Override
        public DeviceInfo getCurrentDevice() {
            return ((PrinterInfo) this.instance).getCurrentDevice();
        }

        public PrinterInfoBuilder setCurrentDevice(DeviceInfo value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setCurrentDevice(value);
            return this;
        }

        public PrinterInfoBuilder setCurrentDevice(DeviceInfo.DeviceInfoBuilder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setCurrentDevice(builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder mergeCurrentDevice(DeviceInfo value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).mergeCurrentDevice(value);
            return this;
        }

        public PrinterInfoBuilder clearCurrentDevice() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearCurrentDevice();
            return this;
        }

        @Override
        public List<DeviceInfo> getDevicesNearbyList() {
            return Collections.unmodifiableList(((PrinterInfo) this.instance).getDevicesNearbyList());
        }

        @Override
        public int getDevicesNearbyCount() {
            return ((PrinterInfo) this.instance).getDevicesNearbyCount();
        }

        @Override
        public DeviceInfo getDevicesNearby(int index) {
            return ((PrinterInfo) this.instance).getDevicesNearby(index);
        }

        public PrinterInfoBuilder setDevicesNearby(int index,
                                                   DeviceInfo value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDevicesNearby(index, value);
            return this;
        }

        public PrinterInfoBuilder setDevicesNearby(int index,
                                                   DeviceInfo.DeviceInfoBuilder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDevicesNearby(index, builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder addDevicesNearby(DeviceInfo value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addDevicesNearby(value);
            return this;
        }

        public PrinterInfoBuilder addDevicesNearby(DeviceInfo.DeviceInfoBuilder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addDevicesNearby(builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder addDevicesNearby(int index,
                                                   DeviceInfo value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addDevicesNearby(index, value);
            return this;
        }

        public PrinterInfoBuilder addDevicesNearby(int index,
                                                   DeviceInfo.DeviceInfoBuilder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addDevicesNearby(index, builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder addAllDevicesNearby(Iterable<? extends DeviceInfo> values) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addAllDevicesNearby(values);
            return this;
        }

        public PrinterInfoBuilder clearDevicesNearby() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDevicesNearby();
            return this;
        }

        public PrinterInfoBuilder removeDevicesNearby(int index) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).removeDevicesNearby(index);
            return this;
        }

        @Override
        public int getDoPrint() {
            return ((PrinterInfo) this.instance).getDoPrint();
        }

        public PrinterInfoBuilder setDoPrint(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoPrint(value);
            return this;
        }

        public PrinterInfoBuilder clearDoPrint() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoPrint();
            return this;
        }

        @Override
        public int getDoPreview() {
            return ((PrinterInfo) this.instance).getDoPreview();
        }

        public PrinterInfoBuilder setDoPreview(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoPreview(value);
            return this;
        }

        public PrinterInfoBuilder clearDoPreview() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoPreview();
            return this;
        }

        @Override
        public int getDoNailRecognize() {
            return ((PrinterInfo) this.instance).getDoNailRecognize();
        }

        public PrinterInfoBuilder setDoNailRecognize(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoNailRecognize(value);
            return this;
        }

        public PrinterInfoBuilder clearDoNailRecognize() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoNailRecognize();
            return this;
        }

        @Override
        public int getDoCalibrationRecognize() {
            return ((PrinterInfo) this.instance).getDoCalibrationRecognize();
        }

        public PrinterInfoBuilder setDoCalibrationRecognize(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoCalibrationRecognize(value);
            return this;
        }

        public PrinterInfoBuilder clearDoCalibrationRecognize() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoCalibrationRecognize();
            return this;
        }

        @Override
        public int getDoNozzleCheck() {
            return ((PrinterInfo) this.instance).getDoNozzleCheck();
        }

        public PrinterInfoBuilder setDoNozzleCheck(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoNozzleCheck(value);
            return this;
        }

        public PrinterInfoBuilder clearDoNozzleCheck() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoNozzleCheck();
            return this;
        }

        @Override
        public int getDoUpgrade() {
            return ((PrinterInfo) this.instance).getDoUpgrade();
        }

        public PrinterInfoBuilder setDoUpgrade(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoUpgrade(value);
            return this;
        }

        public PrinterInfoBuilder clearDoUpgrade() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoUpgrade();
            return this;
        }

        @Override
        public int getDoDeviceSeach() {
            return ((PrinterInfo) this.instance).getDoDeviceSeach();
        }

        public PrinterInfoBuilder setDoDeviceSeach(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setDoDeviceSeach(value);
            return this;
        }

        public PrinterInfoBuilder clearDoDeviceSeach() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearDoDeviceSeach();
            return this;
        }

        @Override
        public int getPrintProgress() {
            return ((PrinterInfo) this.instance).getPrintProgress();
        }

        public PrinterInfoBuilder setPrintProgress(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setPrintProgress(value);
            return this;
        }

        public PrinterInfoBuilder clearPrintProgress() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearPrintProgress();
            return this;
        }

        @Override
        public int getCalibrationProgress() {
            return ((PrinterInfo) this.instance).getCalibrationProgress();
        }

        public PrinterInfoBuilder setCalibrationProgress(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setCalibrationProgress(value);
            return this;
        }

        public PrinterInfoBuilder clearCalibrationProgress() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearCalibrationProgress();
            return this;
        }

        @Override
        public int getUpgradeProgress() {
            return ((PrinterInfo) this.instance).getUpgradeProgress();
        }

        public PrinterInfoBuilder setUpgradeProgress(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setUpgradeProgress(value);
            return this;
        }

        public PrinterInfoBuilder clearUpgradeProgress() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearUpgradeProgress();
            return this;
        }

        @Override
        public boolean hasRectCalibration() {
            return ((PrinterInfo) this.instance).hasRectCalibration();
        }

        @Override
        public Rect getRectCalibration() {
            return ((PrinterInfo) this.instance).getRectCalibration();
        }

        public PrinterInfoBuilder setRectCalibration(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectCalibration(value);
            return this;
        }

        public PrinterInfoBuilder setRectCalibration(Rect.Builder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectCalibration(builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder mergeRectCalibration(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).mergeRectCalibration(value);
            return this;
        }

        public PrinterInfoBuilder clearRectCalibration() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearRectCalibration();
            return this;
        }

        @Override
        public List<Integer> getPointsNailList() {
            return Collections.unmodifiableList(((PrinterInfo) this.instance).getPointsNailList());
        }

        @Override
        public int getPointsNailCount() {
            return ((PrinterInfo) this.instance).getPointsNailCount();
        }

        @Override
        public int getPointsNail(int index) {
            return ((PrinterInfo) this.instance).getPointsNail(index);
        }

        public PrinterInfoBuilder setPointsNail(int index, int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setPointsNail(index, value);
            return this;
        }

        public PrinterInfoBuilder addPointsNail(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addPointsNail(value);
            return this;
        }

        public PrinterInfoBuilder addAllPointsNail(Iterable<? extends Integer> values) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).addAllPointsNail(values);
            return this;
        }

        public PrinterInfoBuilder clearPointsNail() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearPointsNail();
            return this;
        }

        @Override
        public ByteString getNozzleState() {
            return ((PrinterInfo) this.instance).getNozzleState();
        }

        public PrinterInfoBuilder setNozzleState(ByteString value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setNozzleState(value);
            return this;
        }

        public PrinterInfoBuilder clearNozzleState() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearNozzleState();
            return this;
        }

        @Override
        public boolean hasRectNail() {
            return ((PrinterInfo) this.instance).hasRectNail();
        }

        @Override
        public Rect getRectNail() {
            return ((PrinterInfo) this.instance).getRectNail();
        }

        public PrinterInfoBuilder setRectNail(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectNail(value);
            return this;
        }

        public PrinterInfoBuilder setRectNail(Rect.Builder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectNail(builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder mergeRectNail(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).mergeRectNail(value);
            return this;
        }

        public PrinterInfoBuilder clearRectNail() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearRectNail();
            return this;
        }

        @Override
        public boolean hasRectMirror() {
            return ((PrinterInfo) this.instance).hasRectMirror();
        }

        @Override
        public Rect getRectMirror() {
            return ((PrinterInfo) this.instance).getRectMirror();
        }

        public PrinterInfoBuilder setRectMirror(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectMirror(value);
            return this;
        }

        public PrinterInfoBuilder setRectMirror(Rect.Builder builderForValue) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setRectMirror(builderForValue.build());
            return this;
        }

        public PrinterInfoBuilder mergeRectMirror(Rect value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).mergeRectMirror(value);
            return this;
        }

        public PrinterInfoBuilder clearRectMirror() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearRectMirror();
            return this;
        }

        @Override
        public int getNailHeight() {
            return ((PrinterInfo) this.instance).getNailHeight();
        }

        public PrinterInfoBuilder setNailHeight(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setNailHeight(value);
            return this;
        }

        public PrinterInfoBuilder clearNailHeight() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearNailHeight();
            return this;
        }

        @Override
        public int getBaseLineHeight() {
            return ((PrinterInfo) this.instance).getBaseLineHeight();
        }

        public PrinterInfoBuilder setBaseLineHeight(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setBaseLineHeight(value);
            return this;
        }

        public PrinterInfoBuilder clearBaseLineHeight() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearBaseLineHeight();
            return this;
        }

        @Override
        public String getWorkSpace() {
            return ((PrinterInfo) this.instance).getWorkSpace();
        }

        public PrinterInfoBuilder setWorkSpace(String value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setWorkSpace(value);
            return this;
        }

        public PrinterInfoBuilder clearWorkSpace() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearWorkSpace();
            return this;
        }

        @Override
        public ByteString getWorkSpaceBytes() {
            return ((PrinterInfo) this.instance).getWorkSpaceBytes();
        }

        public PrinterInfoBuilder setWorkSpaceBytes(ByteString value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setWorkSpaceBytes(value);
            return this;
        }

        @Override
        public int getConnected() {
            return ((PrinterInfo) this.instance).getConnected();
        }

        public PrinterInfoBuilder setConnected(int value) {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).setConnected(value);
            return this;
        }

        public PrinterInfoBuilder clearConnected() {
            this.copyOnWrite();
            ((PrinterInfo) this.instance).clearConnected();
            return this;
        }

        private PrinterInfoBuilder() {
            super(PrinterInfo.DEFAULT_INSTANCE);
        }
    }
}
