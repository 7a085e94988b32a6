package com.syrerex.grpcBridge.imageClassify;

/**
 * Read view of a request; hasPic tells an unset pic from getPic's default.
 */
public interface ImageClassifyRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The accuracyLevel.
     */
    int getAccuracyLevel();

    /**
     * @return Whether the pic field is set.
     */
    boolean hasPic();

    /**
     * @return The pic.
     */
    Picture getPic();

    /**
     * @return The seq.
     */
    int getSeq();
}
