/*
 * Read-only accessors for a picture's index, width and height as ints, and for its type and data
 * as Strings or ByteStrings.
 */
package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PictureOrBuilder extends
        MessageLiteOrBuilder {

    int getIndex();

    int getWidth();

    int getHeight();

    String getType();

    ByteString
    getTypeBytes();

    String getData();

    ByteString
    getDataBytes();
}
