/*
 * Read-only view of a sequenced protobuf-lite message with an optional Picture; hasPic reports
 * whether it is set.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PictureRequestOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    boolean hasPic();
    Picture getPic();
}
