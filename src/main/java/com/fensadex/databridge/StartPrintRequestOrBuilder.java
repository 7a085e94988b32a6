/*
 * Read-only accessor view for a protobuf-lite message with a sequence number and two integer
 * settings.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StartPrintRequestOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getType();

    int getMethor();
}
