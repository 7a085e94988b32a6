/*
 * Read-only protobuf lite accessors for two integer fields, errorCode and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorAckOrBuilder extends MessageLiteOrBuilder {

    int getErrorCode();

    int getSeq();
}
