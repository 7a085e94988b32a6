/*
 * Read-only protobuf lite view with integer errorCode and seq fields.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectDetectDeinitReplyOrBuilder extends MessageLiteOrBuilder {

    int getErrorCode();

    int getSeq();
}
