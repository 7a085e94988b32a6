/*
 * Read-only protobuf lite view of a Picture, whether it is set, and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PicStatusOrBuilder extends MessageLiteOrBuilder {

    Picture getPic();

    int getSeq();

    boolean hasPic();
}
