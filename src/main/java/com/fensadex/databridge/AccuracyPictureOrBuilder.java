/*
 * Protobuf lite getters shared by message and builder; hasPic reports whether pic is set.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AccuracyPictureOrBuilder extends MessageLiteOrBuilder {

    int getAccuracyLevel();

    Picture getPic();

    int getSeq();

    boolean hasPic();
}
