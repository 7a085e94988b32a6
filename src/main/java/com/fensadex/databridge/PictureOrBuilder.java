/*
 * Read-only accessors for a picture's index, raw data, width, height and type, with the type given
 * as text or bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PictureOrBuilder extends MessageLiteOrBuilder {

    int getIndex();

    ByteString getData();

    int getWidth();

    int getHeight();

    String getType();

    ByteString getTypeBytes();
}
