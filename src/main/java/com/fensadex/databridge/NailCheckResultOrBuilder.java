/*
 * Read-only getters for a nail-check result, shared by the message and its builder so code can
 * read either one: four images come back as raw byte strings, and the nail points as a repeated
 * integer field.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by the message and its builder, so both can be read.
 */
public interface NailCheckResultOrBuilder extends MessageLiteOrBuilder {

    int getBaseLineHeight();

    float getClarity();

    float getDistortion();

    int getError();

    int getFpsProcessed();

    int getFpsReceived();

    ByteString getImgCamera();

    ByteString getImgMirror();

    ByteString getImgPrevBin();

    ByteString getImgPreview();

    int getNailHeight();

    /**
     * Valid indexes run from zero to getNailPointsCount() minus one.
     */
    int getNailPoints(int index);

    int getNailPointsCount();

    List<Integer> getNailPointsList();

    int getNailRect();

    int getSeq();
}
