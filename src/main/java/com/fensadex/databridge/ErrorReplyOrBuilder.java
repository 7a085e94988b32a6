/*
 * Read-only protobuf lite view with integer errorCode and seq accessors.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorReplyOrBuilder extends MessageLiteOrBuilder {

    int getErrorCode();

    int getSeq();
}
