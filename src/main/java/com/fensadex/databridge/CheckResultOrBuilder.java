/*
 * Read-only protobuf lite accessors for a result message: eleven integer fields and one byte
 * field, getPa.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckResultOrBuilder extends MessageLiteOrBuilder {

    int getCCount();

    int getErrorCode();

    int getHeightRealImg();

    int getKCount();

    int getMCount();

    /**
     * The only non-integer field here, returned as a raw ByteString with no String accessor.
     */
    ByteString getPa();

    int getSeq();

    int getTimeCost();

    int getWidthRealImg();

    int getXFirstDrop();

    int getYCount();

    int getYFirstDrop();
}
