/*
 * Read-only accessor view for a protobuf-lite message carrying a sequence number, error code and
 * time cost.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorResultOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getErrorCode();

    int getTimeCost();
}
