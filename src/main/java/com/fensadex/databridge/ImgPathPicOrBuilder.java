/*
 * Read-only protobuf lite accessors for an image path string and its UTF-8 bytes, a nested
 * Picture, and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImgPathPicOrBuilder extends MessageLiteOrBuilder {

    String getImgPath();

    ByteString getImgPathBytes();

    Picture getPic();

    int getSeq();

    boolean hasPic();
}
