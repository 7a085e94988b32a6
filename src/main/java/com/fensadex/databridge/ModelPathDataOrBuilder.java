/*
 * Read-only accessor view for a protobuf-lite message that pairs a sequence number with a model
 * path string.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ModelPathDataOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    /**
     * The path can be read as a decoded String or as its raw UTF-8 ByteString.
     */
    String getModelPath();
    ByteString
    getModelPathBytes();
}
