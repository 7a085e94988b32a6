/*
 * Read-only accessors for a sequence number and a repeated string field, readable whole, by count
 * or by index.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StringListOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    List<String> getListList();

    int getListCount();

    String getList(int index);

    /**
     * Gives the element at index as UTF-8 bytes.
     */
    ByteString getListBytes(int index);
}
