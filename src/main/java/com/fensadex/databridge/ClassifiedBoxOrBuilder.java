/*
 * Protobuf lite getters of a scored, labelled box; getClassifyBytes gives the label's UTF-8 bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClassifiedBoxOrBuilder extends MessageLiteOrBuilder {

    float getX();

    float getY();

    int getWidth();

    int getHeight();

    String getClassify();

    com.google.protobuf.ByteString getClassifyBytes();

    float getScore();
}
