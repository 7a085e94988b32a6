package com.syrerex.grpcBridge.imageClassify;

/**
 * Read view of a response. Each String getter has a ByteString twin giving the same text as UTF-8;
 * timeCostMs is a double, so fractional values survive.
 */
public interface ImageClassifyResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The accuracyLevel.
     */
    int getAccuracyLevel();

    /**
     * @return The algorithmVersion.
     */
    String getAlgorithmVersion();

    /**
     * @return The bytes for algorithmVersion.
     */
    com.google.protobuf.ByteString
    getAlgorithmVersionBytes();

    /**
     * @return The classify.
     */
    String getClassify();

    /**
     * @return The bytes for classify.
     */
    com.google.protobuf.ByteString
    getClassifyBytes();

    /**
     * @return The seq.
     */
    int getSeq();

    /**
     * @return The stateCode.
     */
    int getStateCode();

    /**
     * @return The stateMsg.
     */
    String getStateMsg();

    /**
     * @return The bytes for stateMsg.
     */
    com.google.protobuf.ByteString
    getStateMsgBytes();

    /**
     * @return The timeCostMs.
     */
    double getTimeCostMs();
}
