/*
 * Read-only getters for an object-detection response, shared by the message and its builder: a
 * repeated list of DetectObject entries, plus sequence, timing, state and version fields.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by the message and its builder, so both can be read.
 */
public interface ObjectDetectResponseOrBuilder extends MessageLiteOrBuilder {

    List<DetectObject> getObjectList();

    int getObjectCount();

    DetectObject getObject(int index);

    int getSeq();

    double getTimeCostMs();

    int getStateCode();

    /**
     * The state message and algorithm version each come in two forms: as a String and as its raw
     * ByteString.
     */
    String getStateMsg();

    ByteString getStateMsgBytes();

    int getAccuracyLevel();

    String getAlgorithmVersion();

    ByteString getAlgorithmVersionBytes();

    int getErrorCode();
}
