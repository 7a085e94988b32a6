/*
 * Read-only accessor view for a protobuf-lite message carrying only a sequence number.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReplyOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();
}
