package com.syrerex.grpcBridge.imageClassify;

/**
 * getMessageBytes carries the same text as getMessage, encoded as UTF-8.
 */
public interface MessageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The message.
     */
    String getMessage();

    /**
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
    getMessageBytes();
}
