/*
 * Read-only protobuf lite view of a nested Picture, its presence test, and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PicReplyOrBuilder extends MessageLiteOrBuilder {

    Picture getPic();

    int getSeq();

    boolean hasPic();
}
