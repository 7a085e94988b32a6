/*
 * Read-only accessor view for a protobuf-lite message carrying a sequence number and an error
 * code.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorStatusOrBuilder2 extends
        MessageLiteOrBuilder {

    int getSeq();

    int getErrorCode();
}
