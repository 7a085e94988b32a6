package com.syrerex.grpcBridge.imageClassify;

/**
 * getNameBytes carries the same text as getName, encoded as UTF-8.
 */
public interface NameOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The name.
     */
    String getName();

    /**
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();
}
