/*
 * Read-only view of a segmentation request: a sequence number, an optional picture checked through
 * hasPic, and an accuracy level.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SegmentHandNailRequestOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    boolean hasPic();

    Picture getPic();

    int getAccuracyLevel();
}
