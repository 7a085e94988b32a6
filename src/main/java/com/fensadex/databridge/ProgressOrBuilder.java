package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only protobuf lite view of integer errorCode, progress and seq, plus a msg string also
 * readable as UTF-8 bytes.
 */
public interface ProgressOrBuilder extends MessageLiteOrBuilder {

    int getErrorCode();

    String getMsg();

    ByteString getMsgBytes();

    int getProgress();

    int getSeq();
}
