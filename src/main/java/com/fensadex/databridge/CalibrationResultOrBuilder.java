/*
 * Protobuf lite getters of a calibration result, shared by the message and its builder.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CalibrationResultOrBuilder extends MessageLiteOrBuilder {

    float getAngle();

    com.fensadex.databridge.Rect getAreas(int index);

    /**
     * Reads one of the repeated areas; the index runs from 0 to getAreasCount() - 1.
     */
    int getAreasCount();

    java.util.List<com.fensadex.databridge.Rect> getAreasList();

    float getDiffHorizontal();

    float getDiffVertical();

    int getErrorCode();

    com.fensadex.databridge.Rect getRect();

    boolean hasRect();

    float getPixelPerInch();
}
