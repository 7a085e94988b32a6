/*
 * Protobuf lite getters, shared by message and builder, of a sequence number and two float values.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ColorDiffOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    float getDCab();

    float getDEab();
}
