/*
 * Read-only protobuf lite view of a path string, also readable as UTF-8 bytes, plus integer result
 * and seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PathResultOrBuilder extends MessageLiteOrBuilder {

    String getPath();

    ByteString getPathBytes();

    int getResult();

    int getSeq();
}
