/*
 * Read-only view of a recognition result: sequence number, error code, time cost, a label image as
 * raw bytes, and a repeated list of Point values.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RecognizeResultOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getErrorCode();

    int getTimeCost();

    ByteString getLabelImg();

    /**
     * getPointsList, getPoints(index) and getPointsCount all read the same repeated field.
     */
    List<Point>
    getPointsList();
    Point getPoints(int index);
    int getPointsCount();
}
