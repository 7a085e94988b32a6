/*
 * Read-only accessors shared by a protobuf lite message and its builder: integer height, index and
 * width, plus data and type strings.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DataOrBuilder extends MessageLiteOrBuilder {
    String getData();

    ByteString getDataBytes();

    int getHeight();

    int getIndex();

    String getType();

    ByteString getTypeBytes();

    int getWidth();
}
