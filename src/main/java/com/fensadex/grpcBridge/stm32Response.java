package com.fensadex.grpcBridge;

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

public final class stm32Response extends GeneratedMessageLite<stm32Response, stm32Response.Stm32ResponseBuilder> implements PrinterStatusRespOrBuilder {
    public static final int ATCMD_RESP_FIELD_NUMBER = 106;
    public static final int BLECACHE_FIELD_NUMBER = 12;
    private static final stm32Response DEFAULT_INSTANCE = new stm32Response();
    public static final int ERRORCODE_FIELD_NUMBER = 10;
    public static final int ERRORLINE_FIELD_NUMBER = 11;
    public static final int HW_VER_FIELD_NUMBER = 102;
    public static final int INKJET_HV_FIELD_NUMBER = 153;
    public static final int INKJET_LV_FIELD_NUMBER = 154;
    public static final int ISUSB_VCM_OPENED_BY_HOST_FIELD_NUMBER = 151;
    public static final int ISUSB_VCM_SENDOVER_FIELD_NUMBER = 152;
    public static final int MOVETOTOPPIX_FIELD_NUMBER = 122;
    private static volatile Parser<stm32Response> PARSER;
    public static final int PRINTZONE_STARTX_FIELD_NUMBER = 120;
    public static final int PRINTZONE_STARTY_FIELD_NUMBER = 121;
    public static final int SEQ_FIELD_NUMBER = 101;
    public static final int STM32TEMPRATURE_FIELD_NUMBER = 105;
    public static final int SW_VER_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 104;
    public static final int X_ALLOWERR_FIELD_NUMBER = 113;
    public static final int X_ENCODERDIR_FIELD_NUMBER = 116;
    public static final int X_ENCODERVELOCITY_FIELD_NUMBER = 115;
    public static final int X_PID_D_FIELD_NUMBER = 132;
    public static final int X_PID_I_FIELD_NUMBER = 131;
    public static final int X_PID_P_FIELD_NUMBER = 130;
    public static final int X_POSNOW_FIELD_NUMBER = 110;
    public static final int X_PWMDUTYNOW_FIELD_NUMBER = 112;
    public static final int X_TARGETPOS_FIELD_NUMBER = 111;
    public static final int X_TARGETVELOCITY_FIELD_NUMBER = 114;
    public static final int Y_POSNOW_FIELD_NUMBER = 140;
    public static final int Y_STEPMODE_FIELD_NUMBER = 142;
    public static final int Y_TARGETSTEPS_FIELD_NUMBER = 141;
    private int errorCode_;
    private int hwVer_;
    private int inkjetHV_;
    private int inkjetLV_;
    private int isUSBVCMOpenedByHost_;
    private int isUSBVCMSendOver_;
    private int moveToTopPix_;
    private int printZoneStartX_;
    private int printZoneStartY_;
    private int seq_;
    private int stm32Temprature_;
    private int swVer_;
    private Internal.IntList uid_ = GeneratedMessageLite.emptyIntList();
    private int uidMemoizedSerializedSize = -1;
    private int xAllowErr_;
    private int xEncoderDir_;
    private int xEncoderVelocity_;
    private int xPIDD_;
    private int xPIDI_;
    private int xPIDP_;
    private int xPosNow_;
    private int xPwmDutyNow_;
    private int xTargetPos_;
    private int xTargetVelocity_;
    private int yPosNow_;
    private int yStepMode_;
    private int yTargetSteps_;
    private ByteString errorLine_;
    private ByteString bleCache_ = (errorLine_ = ByteString.EMPTY);
    private ByteString aTCMDResp_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(stm32Response.class, DEFAULT_INSTANCE);
    }

    private void addAllUid(Iterable<? extends Integer> values) {
        ensureUidIsMutable();
        AbstractMessageLite.addAll(values, this.uid_);
    }

    private void addUid(int value) {
        ensureUidIsMutable();
        this.uid_.addInt(value);
    }

    private void clearATCMDResp() {
        this.aTCMDResp_ = getDefaultInstance().getATCMDResp();
    }

    private void clearBleCache() {
        this.bleCache_ = getDefaultInstance().getBleCache();
    }

    private void clearErrorCode() {
        this.errorCode_ = 0;
    }

    private void clearErrorLine() {
        this.errorLine_ = getDefaultInstance().getErrorLine();
    }

    private void clearHwVer() {
        this.hwVer_ = 0;
    }

    private void clearInkjetHV() {
        this.inkjetHV_ = 0;
    }

    private void clearInkjetLV() {
        this.inkjetLV_ = 0;
    }

    private void clearIsUSBVCMOpenedByHost() {
        this.isUSBVCMOpenedByHost_ = 0;
    }

    private void clearIsUSBVCMSendOver() {
        this.isUSBVCMSendOver_ = 0;
    }

    private void clearMoveToTopPix() {
        this.moveToTopPix_ = 0;
    }

    private void clearPrintZoneStartX() {
        this.printZoneStartX_ = 0;
    }

    private void clearPrintZoneStartY() {
        this.printZoneStartY_ = 0;
    }

    private void clearSeq() {
        this.seq_ = 0;
    }

    private void clearStm32Temprature() {
        this.stm32Temprature_ = 0;
    }

    private void clearSwVer() {
        this.swVer_ = 0;
    }

    private void clearUid() {
        this.uid_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearXAllowErr() {
        this.xAllowErr_ = 0;
    }

    private void clearXEncoderDir() {
        this.xEncoderDir_ = 0;
    }

    private void clearXEncoderVelocity() {
        this.xEncoderVelocity_ = 0;
    }

    private void clearXPIDD() {
        this.xPIDD_ = 0;
    }

    private void clearXPIDI() {
        this.xPIDI_ = 0;
    }

    private void clearXPIDP() {
        this.xPIDP_ = 0;
    }

    private void clearXPosNow() {
        this.xPosNow_ = 0;
    }

    private void clearXPwmDutyNow() {
        this.xPwmDutyNow_ = 0;
    }

    private void clearXTargetPos() {
        this.xTargetPos_ = 0;
    }

    private void clearXTargetVelocity() {
        this.xTargetVelocity_ = 0;
    }

    private void clearYPosNow() {
        this.yPosNow_ = 0;
    }

    private void clearYStepMode() {
        this.yStepMode_ = 0;
    }

    private void clearYTargetSteps() {
        this.yTargetSteps_ = 0;
    }

    private void ensureUidIsMutable() {
        Internal.IntList tmp = this.uid_;
        if (!tmp.isModifiable()) {
            this.uid_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static stm32Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Stm32ResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static stm32Response parseDelimitedFrom(InputStream in) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static stm32Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<stm32Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setATCMDResp(ByteString value) {
        value.getClass();
        this.aTCMDResp_ = value;
    }

    private void setBleCache(ByteString value) {
        value.getClass();
        this.bleCache_ = value;
    }

    private void setErrorCode(int value) {
        this.errorCode_ = value;
    }

    private void setErrorLine(ByteString value) {
        value.getClass();
        this.errorLine_ = value;
    }

    private void setHwVer(int value) {
        this.hwVer_ = value;
    }

    private void setInkjetHV(int value) {
        this.inkjetHV_ = value;
    }

    private void setInkjetLV(int value) {
        this.inkjetLV_ = value;
    }

    private void setIsUSBVCMOpenedByHost(int value) {
        this.isUSBVCMOpenedByHost_ = value;
    }

    private void setIsUSBVCMSendOver(int value) {
        this.isUSBVCMSendOver_ = value;
    }

    private void setMoveToTopPix(int value) {
        this.moveToTopPix_ = value;
    }

    private void setPrintZoneStartX(int value) {
        this.printZoneStartX_ = value;
    }

    private void setPrintZoneStartY(int value) {
        this.printZoneStartY_ = value;
    }

    private void setSeq(int value) {
        this.seq_ = value;
    }

    private void setStm32Temprature(int value) {
        this.stm32Temprature_ = value;
    }

    private void setSwVer(int value) {
        this.swVer_ = value;
    }

    private void setUid(int index, int value) {
        ensureUidIsMutable();
        this.uid_.setInt(index, value);
    }

    private void setXAllowErr(int value) {
        this.xAllowErr_ = value;
    }

    private void setXEncoderDir(int value) {
        this.xEncoderDir_ = value;
    }

    private void setXEncoderVelocity(int value) {
        this.xEncoderVelocity_ = value;
    }

    private void setXPIDD(int value) {
        this.xPIDD_ = value;
    }

    private void setXPIDI(int value) {
        this.xPIDI_ = value;
    }

    private void setXPIDP(int value) {
        this.xPIDP_ = value;
    }

    private void setXPosNow(int value) {
        this.xPosNow_ = value;
    }

    private void setXPwmDutyNow(int value) {
        this.xPwmDutyNow_ = value;
    }

    private void setXTargetPos(int value) {
        this.xTargetPos_ = value;
    }

    private void setXTargetVelocity(int value) {
        this.xTargetVelocity_ = value;
    }

    private void setYPosNow(int value) {
        this.yPosNow_ = value;
    }

    private void setYStepMode(int value) {
        this.yStepMode_ = value;
    }

    private void setYTargetSteps(int value) {
        this.yTargetSteps_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new stm32Response();
            case NEW_BUILDER:
                return new Stm32ResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001d\u0000\u0000\n\u009a\u001d\u0000\u0001\u0000\n\u0004\u000b\n\f\ne\u0004f\u0004g\u0004h+i\u0004j\nn\u0004o\u0004p\u0004q\u0004r\u0004s\u0004t\u0004x\u0004y\u0004z\u0004\u0082\u0004\u0083\u0004\u0084\u0004\u008c\u0004\u008d\u0004\u008e\u0004\u0097\u0004\u0098\u0004\u0099\u0004\u009a\u0004", new Object[]{"errorCode_", "errorLine_", "bleCache_", "seq_", "hwVer_", "swVer_", "uid_", "stm32Temprature_", "aTCMDResp_", "xPosNow_", "xTargetPos_", "xPwmDutyNow_", "xAllowErr_", "xTargetVelocity_", "xEncoderVelocity_", "xEncoderDir_", "printZoneStartX_", "printZoneStartY_", "moveToTopPix_", "xPIDP_", "xPIDI_", "xPIDD_", "yPosNow_", "yTargetSteps_", "yStepMode_", "isUSBVCMOpenedByHost_", "isUSBVCMSendOver_", "inkjetHV_", "inkjetLV_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<stm32Response> tmp = PARSER;
                if (tmp == null) {
                    synchronized (stm32Response.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public ByteString getATCMDResp() {
        return this.aTCMDResp_;
    }

    @Override
    public ByteString getBleCache() {
        return this.bleCache_;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode_;
    }

    @Override
    public ByteString getErrorLine() {
        return this.errorLine_;
    }

    @Override
    public int getHwVer() {
        return this.hwVer_;
    }

    @Override
    public int getInkjetHV() {
        return this.inkjetHV_;
    }

    @Override
    public int getInkjetLV() {
        return this.inkjetLV_;
    }

    @Override
    public int getIsUSBVCMOpenedByHost() {
        return this.isUSBVCMOpenedByHost_;
    }

    @Override
    public int getIsUSBVCMSendOver() {
        return this.isUSBVCMSendOver_;
    }

    @Override
    public int getMoveToTopPix() {
        return this.moveToTopPix_;
    }

    @Override
    public int getPrintZoneStartX() {
        return this.printZoneStartX_;
    }

    @Override
    public int getPrintZoneStartY() {
        return this.printZoneStartY_;
    }

    @Override
    public int getSeq() {
        return this.seq_;
    }

    @Override
    public int getStm32Temprature() {
        return this.stm32Temprature_;
    }

    @Override
    public int getSwVer() {
        return this.swVer_;
    }

    @Override
    public int getUid(int index) {
        return this.uid_.getInt(index);
    }

    @Override
    public int getUidCount() {
        return this.uid_.size();
    }

    @Override
    public List<Integer> getUidList() {
        return this.uid_;
    }

    @Override
    public int getXAllowErr() {
        return this.xAllowErr_;
    }

    @Override
    public int getXEncoderDir() {
        return this.xEncoderDir_;
    }

    @Override
    public int getXEncoderVelocity() {
        return this.xEncoderVelocity_;
    }

    @Override
    public int getXPIDD() {
        return this.xPIDD_;
    }

    @Override
    public int getXPIDI() {
        return this.xPIDI_;
    }

    @Override
    public int getXPIDP() {
        return this.xPIDP_;
    }

    @Override
    public int getXPosNow() {
        return this.xPosNow_;
    }

    @Override
    public int getXPwmDutyNow() {
        return this.xPwmDutyNow_;
    }

    @Override
    public int getXTargetPos() {
        return this.xTargetPos_;
    }

    @Override
    public int getXTargetVelocity() {
        return this.xTargetVelocity_;
    }

    @Override
    public int getYPosNow() {
        return this.yPosNow_;
    }

    @Override
    public int getYStepMode() {
        return this.yStepMode_;
    }

    @Override
    public int getYTargetSteps() {
        return this.yTargetSteps_;
    }

    public static Stm32ResponseBuilder newBuilder(stm32Response prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static stm32Response parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static stm32Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static stm32Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static stm32Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static stm32Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static stm32Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static stm32Response parseFrom(InputStream input) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static stm32Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static stm32Response parseFrom(CodedInputStream input) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static stm32Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stm32Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private stm32Response() {
    }

    public static final class Stm32ResponseBuilder extends GeneratedMessageLite.Builder<stm32Response, Stm32ResponseBuilder> implements PrinterStatusRespOrBuilder {
        public Stm32ResponseBuilder clearXTargetPos() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXTargetPos();
            return this;
        }

        public Stm32ResponseBuilder clearXTargetVelocity() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXTargetVelocity();
            return this;
        }

        public Stm32ResponseBuilder clearYPosNow() {
            copyOnWrite();
            ((stm32Response)this.instance).clearYPosNow();
            return this;
        }

        public Stm32ResponseBuilder clearYStepMode() {
            copyOnWrite();
            ((stm32Response)this.instance).clearYStepMode();
            return this;
        }

        public Stm32ResponseBuilder clearYTargetSteps() {
            copyOnWrite();
            ((stm32Response)this.instance).clearYTargetSteps();
            return this;
        }

        public Stm32ResponseBuilder setATCMDResp(ByteString value) {
            copyOnWrite();
            ((stm32Response)this.instance).setATCMDResp(value);
            return this;
        }

        public Stm32ResponseBuilder setBleCache(ByteString value) {
            copyOnWrite();
            ((stm32Response)this.instance).setBleCache(value);
            return this;
        }

        public Stm32ResponseBuilder setErrorCode(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setErrorCode(value);
            return this;
        }

        public Stm32ResponseBuilder setErrorLine(ByteString value) {
            copyOnWrite();
            ((stm32Response)this.instance).setErrorLine(value);
            return this;
        }

        public Stm32ResponseBuilder setHwVer(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setHwVer(value);
            return this;
        }

        public Stm32ResponseBuilder setInkjetHV(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setInkjetHV(value);
            return this;
        }

        public Stm32ResponseBuilder setInkjetLV(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setInkjetLV(value);
            return this;
        }

        public Stm32ResponseBuilder setIsUSBVCMOpenedByHost(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setIsUSBVCMOpenedByHost(value);
            return this;
        }

        public Stm32ResponseBuilder setIsUSBVCMSendOver(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setIsUSBVCMSendOver(value);
            return this;
        }

        public Stm32ResponseBuilder setMoveToTopPix(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setMoveToTopPix(value);
            return this;
        }

        public Stm32ResponseBuilder setPrintZoneStartX(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setPrintZoneStartX(value);
            return this;
        }

        public Stm32ResponseBuilder setPrintZoneStartY(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setPrintZoneStartY(value);
            return this;
        }

        public Stm32ResponseBuilder setSeq(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setSeq(value);
            return this;
        }

        public Stm32ResponseBuilder setStm32Temprature(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setStm32Temprature(value);
            return this;
        }

        public Stm32ResponseBuilder setSwVer(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setSwVer(value);
            return this;
        }

        public Stm32ResponseBuilder setUid(int index, int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setUid(index, value);
            return this;
        }

        public Stm32ResponseBuilder setXAllowErr(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXAllowErr(value);
            return this;
        }

        public Stm32ResponseBuilder setXEncoderDir(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXEncoderDir(value);
            return this;
        }

        public Stm32ResponseBuilder setXEncoderVelocity(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXEncoderVelocity(value);
            return this;
        }

        public Stm32ResponseBuilder setXPIDD(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXPIDD(value);
            return this;
        }

        public Stm32ResponseBuilder setXPIDI(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXPIDI(value);
            return this;
        }

        public Stm32ResponseBuilder addAllUid(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((stm32Response)this.instance).addAllUid(values);
            return this;
        }

        public Stm32ResponseBuilder setXPIDP(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXPIDP(value);
            return this;
        }

        public Stm32ResponseBuilder addUid(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).addUid(value);
            return this;
        }

        public Stm32ResponseBuilder setXPosNow(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXPosNow(value);
            return this;
        }

        public Stm32ResponseBuilder clearATCMDResp() {
            copyOnWrite();
            ((stm32Response)this.instance).clearATCMDResp();
            return this;
        }

        public Stm32ResponseBuilder setXPwmDutyNow(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXPwmDutyNow(value);
            return this;
        }

        public Stm32ResponseBuilder clearBleCache() {
            copyOnWrite();
            ((stm32Response)this.instance).clearBleCache();
            return this;
        }

        public Stm32ResponseBuilder setXTargetPos(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXTargetPos(value);
            return this;
        }

        public Stm32ResponseBuilder clearErrorCode() {
            copyOnWrite();
            ((stm32Response)this.instance).clearErrorCode();
            return this;
        }

        public Stm32ResponseBuilder setXTargetVelocity(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setXTargetVelocity(value);
            return this;
        }

        public Stm32ResponseBuilder clearErrorLine() {
            copyOnWrite();
            ((stm32Response)this.instance).clearErrorLine();
            return this;
        }

        public Stm32ResponseBuilder setYPosNow(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setYPosNow(value);
            return this;
        }

        public Stm32ResponseBuilder clearHwVer() {
            copyOnWrite();
            ((stm32Response)this.instance).clearHwVer();
            return this;
        }

        public Stm32ResponseBuilder setYStepMode(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setYStepMode(value);
            return this;
        }

        @Override
        public ByteString getATCMDResp() {
            return ((stm32Response)this.instance).getATCMDResp();
        }

        @Override
        public ByteString getBleCache() {
            return ((stm32Response)this.instance).getBleCache();
        }

        @Override
        public int getErrorCode() {
            return ((stm32Response)this.instance).getErrorCode();
        }

        @Override
        public ByteString getErrorLine() {
            return ((stm32Response)this.instance).getErrorLine();
        }

        @Override
        public int getHwVer() {
            return ((stm32Response)this.instance).getHwVer();
        }

        @Override
        public int getInkjetHV() {
            return ((stm32Response)this.instance).getInkjetHV();
        }

        @Override
        public int getInkjetLV() {
            return ((stm32Response)this.instance).getInkjetLV();
        }

        @Override
        public int getIsUSBVCMOpenedByHost() {
            return ((stm32Response)this.instance).getIsUSBVCMOpenedByHost();
        }

        @Override
        public int getIsUSBVCMSendOver() {
            return ((stm32Response)this.instance).getIsUSBVCMSendOver();
        }

        @Override
        public int getMoveToTopPix() {
            return ((stm32Response)this.instance).getMoveToTopPix();
        }

        @Override
        public int getPrintZoneStartX() {
            return ((stm32Response)this.instance).getPrintZoneStartX();
        }

        @Override
        public int getPrintZoneStartY() {
            return ((stm32Response)this.instance).getPrintZoneStartY();
        }

        @Override
        public int getSeq() {
            return ((stm32Response)this.instance).getSeq();
        }

        @Override
        public int getStm32Temprature() {
            return ((stm32Response)this.instance).getStm32Temprature();
        }

        @Override
        public int getSwVer() {
            return ((stm32Response)this.instance).getSwVer();
        }

        @Override
        public int getUid(int index) {
            return ((stm32Response)this.instance).getUid(index);
        }

        @Override
        public int getUidCount() {
            return ((stm32Response)this.instance).getUidCount();
        }

        @Override
        public List<Integer> getUidList() {
            return Collections.unmodifiableList(((stm32Response)this.instance).getUidList());
        }

        @Override
        public int getXAllowErr() {
            return ((stm32Response)this.instance).getXAllowErr();
        }

        @Override
        public int getXEncoderDir() {
            return ((stm32Response)this.instance).getXEncoderDir();
        }

        @Override
        public int getXEncoderVelocity() {
            return ((stm32Response)this.instance).getXEncoderVelocity();
        }

        @Override
        public int getXPIDD() {
            return ((stm32Response)this.instance).getXPIDD();
        }

        @Override
        public int getXPIDI() {
            return ((stm32Response)this.instance).getXPIDI();
        }

        @Override
        public int getXPIDP() {
            return ((stm32Response)this.instance).getXPIDP();
        }

        @Override
        public int getXPosNow() {
            return ((stm32Response)this.instance).getXPosNow();
        }

        @Override
        public int getXPwmDutyNow() {
            return ((stm32Response)this.instance).getXPwmDutyNow();
        }

        @Override
        public int getXTargetPos() {
            return ((stm32Response)this.instance).getXTargetPos();
        }

        @Override
        public int getXTargetVelocity() {
            return ((stm32Response)this.instance).getXTargetVelocity();
        }

        @Override
        public int getYPosNow() {
            return ((stm32Response)this.instance).getYPosNow();
        }

        @Override
        public int getYStepMode() {
            return ((stm32Response)this.instance).getYStepMode();
        }

        public Stm32ResponseBuilder clearInkjetHV() {
            copyOnWrite();
            ((stm32Response)this.instance).clearInkjetHV();
            return this;
        }

        public Stm32ResponseBuilder setYTargetSteps(int value) {
            copyOnWrite();
            ((stm32Response)this.instance).setYTargetSteps(value);
            return this;
        }

        @Override
        public int getYTargetSteps() {
            return ((stm32Response)this.instance).getYTargetSteps();
        }

        public Stm32ResponseBuilder clearInkjetLV() {
            copyOnWrite();
            ((stm32Response)this.instance).clearInkjetLV();
            return this;
        }

        public Stm32ResponseBuilder clearIsUSBVCMOpenedByHost() {
            copyOnWrite();
            ((stm32Response)this.instance).clearIsUSBVCMOpenedByHost();
            return this;
        }

        public Stm32ResponseBuilder clearIsUSBVCMSendOver() {
            copyOnWrite();
            ((stm32Response)this.instance).clearIsUSBVCMSendOver();
            return this;
        }

        public Stm32ResponseBuilder clearMoveToTopPix() {
            copyOnWrite();
            ((stm32Response)this.instance).clearMoveToTopPix();
            return this;
        }

        public Stm32ResponseBuilder clearPrintZoneStartX() {
            copyOnWrite();
            ((stm32Response)this.instance).clearPrintZoneStartX();
            return this;
        }

        public Stm32ResponseBuilder clearPrintZoneStartY() {
            copyOnWrite();
            ((stm32Response)this.instance).clearPrintZoneStartY();
            return this;
        }

        public Stm32ResponseBuilder clearSeq() {
            copyOnWrite();
            ((stm32Response)this.instance).clearSeq();
            return this;
        }

        public Stm32ResponseBuilder clearStm32Temprature() {
            copyOnWrite();
            ((stm32Response)this.instance).clearStm32Temprature();
            return this;
        }

        public Stm32ResponseBuilder clearSwVer() {
            copyOnWrite();
            ((stm32Response)this.instance).clearSwVer();
            return this;
        }

        public Stm32ResponseBuilder clearUid() {
            copyOnWrite();
            ((stm32Response)this.instance).clearUid();
            return this;
        }

        public Stm32ResponseBuilder clearXAllowErr() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXAllowErr();
            return this;
        }

        public Stm32ResponseBuilder clearXEncoderDir() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXEncoderDir();
            return this;
        }

        public Stm32ResponseBuilder clearXEncoderVelocity() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXEncoderVelocity();
            return this;
        }

        public Stm32ResponseBuilder clearXPIDD() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXPIDD();
            return this;
        }

        public Stm32ResponseBuilder clearXPIDI() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXPIDI();
            return this;
        }

        public Stm32ResponseBuilder clearXPIDP() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXPIDP();
            return this;
        }

        public Stm32ResponseBuilder clearXPosNow() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXPosNow();
            return this;
        }

        public Stm32ResponseBuilder clearXPwmDutyNow() {
            copyOnWrite();
            ((stm32Response)this.instance).clearXPwmDutyNow();
            return this;
        }

        private Stm32ResponseBuilder() {
            super(stm32Response.DEFAULT_INSTANCE);
        }
    }
}
