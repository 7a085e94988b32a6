/*
 * Read-only protobuf lite accessors for a device state message: integer fields, a current
 * DeviceInfo and a repeated DeviceInfo list, three nested Rect fields, nozzle bytes, an integer
 * list and a workSpace string.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DeviceStateOrBuilder extends MessageLiteOrBuilder {

    int getBaseLineHeight();

    int getCalibrationProgress();

    int getConnected();

    DeviceInfo getCurrentDevice();

    /**
     * Valid indexes run from 0 to getDevicesNearbyCount() minus one.
     */
    DeviceInfo getDevicesNearby(int i);

    int getDevicesNearbyCount();

    List<DeviceInfo> getDevicesNearbyList();

    int getDoCalibrationRecognize();

    int getDoDeviceSeach();

    int getDoNailRecognize();

    int getDoNozzleCheck();

    int getDoPreview();

    int getDoPrint();

    int getDoUpgrade();

    int getErrorCode();

    int getNailHeight();

    ByteString getNozzleState();

    int getPointsNail(int i);

    int getPointsNailCount();

    List<Integer> getPointsNailList();

    int getPrintProgress();

    Rect getRectCalibration();

    Rect getRectMirror();

    Rect getRectNail();

    int getSeq();

    int getUpgradeProgress();

    String getWorkSpace();

    ByteString getWorkSpaceBytes();

    /**
     * Each has method tests whether a message field is set, because its getter returns a default
     * instance instead of null when it is not.
     */
    boolean hasCurrentDevice();

    boolean hasRectCalibration();

    boolean hasRectMirror();

    boolean hasRectNail();
}
