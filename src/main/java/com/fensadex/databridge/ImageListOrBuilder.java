/*
 * Read-only accessors for a protobuf lite message that holds a repeated list of byte strings and
 * an int seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ImageListOrBuilder extends MessageLiteOrBuilder {

    ByteString getImg(int index);

    int getImgCount();

    List<ByteString> getImgList();

    int getSeq();
}
