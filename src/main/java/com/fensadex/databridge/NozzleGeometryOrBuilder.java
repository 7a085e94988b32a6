/*
 * Read-only accessor view for a protobuf-lite message with a sequence number, integer width and
 * height, and nozzle data as an opaque ByteString.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NozzleGeometryOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getWidth();

    int getHeight();

    ByteString getNozzle();
}
