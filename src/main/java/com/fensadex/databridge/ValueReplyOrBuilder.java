/*
 * Read-only protobuf lite view of two integer fields, seq and value.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueReplyOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    int getValue();
}
