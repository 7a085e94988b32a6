/*
 * Read-only protobuf lite accessor view with a single integer seq field.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AckOrBuilder2 extends MessageLiteOrBuilder {

    int getSeq();
}
