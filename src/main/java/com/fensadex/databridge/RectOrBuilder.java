/*
 * Read-only protobuf lite view of four integers: x, y, width and height.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RectOrBuilder extends MessageLiteOrBuilder {

    int getHeight();

    int getWidth();

    int getX();

    int getY();
}
