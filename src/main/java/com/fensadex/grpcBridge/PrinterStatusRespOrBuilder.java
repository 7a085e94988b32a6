/*
 * Read-only view of a printer status snapshot: versions, error code, uid list, print zone, X and Y
 * axis state, inkjet voltages, temperature, raw byte buffers and USB flags.
 */
package com.fensadex.grpcBridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PrinterStatusRespOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getHwVer();

    int getSwVer();

    int getErrorCode();

    /**
     * The uid list, count and indexed getter read one repeated field.
     */
    List<Integer> getUidList();

    int getUidCount();

    int getUid(int index);

    int getPrintZoneStartX();

    int getPrintZoneStartY();

    int getMoveToTopPix();

    /**
     * X axis state: position, PWM duty, targets, encoder readings, PID gains and allowed error.
     */
    int getXPosNow();

    int getXPwmDutyNow();

    int getXTargetPos();

    int getXTargetVelocity();

    int getXEncoderVelocity();

    int getXEncoderDir();

    int getXPIDP();

    int getXPIDI();

    int getXPIDD();

    int getXAllowErr();

    int getInkjetHV();

    int getInkjetLV();

    int getStm32Temprature();

    /**
     * Y axis state: position, target steps and step mode.
     */
    int getYPosNow();

    int getYTargetSteps();

    int getYStepMode();

    /**
     * These byte fields are passed through as raw ByteStrings and are not decoded here.
     */
    ByteString getATCMDResp();

    ByteString getErrorLine();

    ByteString getBleCache();

    /**
     * These USB flags are declared as ints, not booleans.
     */
    int getIsUSBVCMSendOver();

    int getIsUSBVCMOpenedByHost();
}
