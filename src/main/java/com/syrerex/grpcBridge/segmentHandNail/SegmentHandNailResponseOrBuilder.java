/*
 * Read-only view of a segmentation reply, shared by the message and its builder, with status
 * fields, integer result fields, a repeated list of Finger results and an optional binary picture.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SegmentHandNailResponseOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getStateCode();

    String getStateMsg();

    ByteString
    getStateMsgBytes();

    int getAccuracyLevel();

    int getNailShape();

    int getSkinColor();

    List<Finger>
    getFingersList();

    Finger getFingers(int index);

    int getFingersCount();

    double getTimeCostMs();

    String getAlgorithmVersion();

    ByteString
    getAlgorithmVersionBytes();

    /**
     * Lets callers detect an unset picture, because getPicBinary then returns the default instance
     * rather than null.
     */
    boolean hasPicBinary();

    Picture getPicBinary();
}
