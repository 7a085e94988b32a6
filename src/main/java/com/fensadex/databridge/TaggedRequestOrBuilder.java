/*
 * Read-only accessors for a sequence number and a tag string, also readable as UTF-8 bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TaggedRequestOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    String getTag();

    ByteString getTagBytes();
}
