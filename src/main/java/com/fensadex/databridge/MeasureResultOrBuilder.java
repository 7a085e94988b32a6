/*
 * Read-only protobuf lite view of float measurements, a repeated Point list, a decodedInfo string
 * with its UTF-8 bytes, and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MeasureResultOrBuilder extends MessageLiteOrBuilder {

    float getAngleValue();

    String getDecodedInfo();

    ByteString getDecodedInfoBytes();

    float getDiff();

    float getDistance();

    /**
     * Valid indexes run from 0 to getPointsCount() minus one.
     */
    Point getPoints(int i);

    int getPointsCount();

    List<Point> getPointsList();

    float getRectArea();

    float getRectLength();

    int getSeq();
}
