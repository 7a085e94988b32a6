/*
 * Read-only view of a sequenced protobuf-lite message holding an integer command and an opaque
 * byte payload.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Stm32PassThroughOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    int getCmd();

    ByteString getData();
}
