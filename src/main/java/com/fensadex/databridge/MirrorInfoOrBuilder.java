/*
 * Float angleMirror plus integer seq and hasMirror; hasMirror is a field value, not a presence
 * test.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MirrorInfoOrBuilder extends MessageLiteOrBuilder {

    float getAngleMirror();

    int getHasMirror();

    int getSeq();
}
