/*
 * Read-only protobuf lite accessor for one string field, also readable as UTF-8 bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameOrBuilder extends MessageLiteOrBuilder {

    String getName();

    ByteString getNameBytes();
}
