/*
 * Read-only protobuf lite accessors for a command message: many integer fields, a preview image as
 * raw bytes, a repeated integer pointsNail list, a nested Rect and a workSpace string.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CommandOrBuilder2 extends MessageLiteOrBuilder {

    int getChangeCalibrationRect();

    int getChangeHrbMode();

    int getChangeNailRecognize();

    int getChangeNozzleCheck();

    int getChangePreview();

    int getChangePrint();

    int getChangeUpgrade();

    int getChangeWorkSpace();

    int getDoCalibrationRecognize();

    int getDoNailRecognize();

    int getDoNozzleCheck();

    int getDoPreview();

    int getDoPrint();

    int getDoUpgrade();

    int getGetInfo();

    int getHrbMode();

    ByteString getImgPreview();

    int getPointsNail(int i);

    int getPointsNailCount();

    List<Integer> getPointsNailList();

    /**
     * When unset this yields the default Rect, not null; hasRectCalibration tells the two cases
     * apart.
     */
    Rect getRectCalibration();

    int getSeq();

    String getWorkSpace();

    ByteString getWorkSpaceBytes();

    boolean hasRectCalibration();
}
