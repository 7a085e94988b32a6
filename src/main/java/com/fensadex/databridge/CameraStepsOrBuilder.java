/*
 * Protobuf lite getters shared by message and builder; getImgCamera returns raw bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CameraStepsOrBuilder extends MessageLiteOrBuilder {

    com.google.protobuf.ByteString getImgCamera();

    int getSeq();

    int getSteps();
}
