/*
 * Read-only accessor view for a protobuf-lite message whose only field is a sequence number.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectDetectDeinitRequestOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();
}
