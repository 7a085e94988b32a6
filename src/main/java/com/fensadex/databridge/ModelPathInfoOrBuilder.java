/*
 * Read-only accessor view for a protobuf-lite message that pairs a sequence number with a model
 * path.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ModelPathInfoOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    /**
     * Both getters read the same field: one as a String, one as raw UTF-8 bytes.
     */
    String getModelPath();
    ByteString
    getModelPathBytes();
}
