/*
 * Read-only accessors for each finger entry of a SegmentHandNailResponse: id, angle, width,
 * height, and corner, point and edge-point strings.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FingerOrBuilder extends MessageLiteOrBuilder {
    double getAngle();

    String getCorners();

    ByteString getCornersBytes();

    String getEdgePts();

    ByteString getEdgePtsBytes();

    int getFingerId();

    int getHeight();

    String getPts();

    ByteString getPtsBytes();

    int getWidth();
}
