/*
 * Read-only accessors shared by a recognize request message and its builder: a sequence number
 * plus five int settings.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecognizeRequestOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    int getDoPreview();

    int getDoNailRecognize();

    int getDoCalibrationRecognize();

    int getDoCheckClarity();

    int getDoCheckDistortion();
}
