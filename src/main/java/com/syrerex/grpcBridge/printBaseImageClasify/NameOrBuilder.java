/*
 * Read-only accessors for one name field, as a String or as a ByteString.
 */
package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameOrBuilder extends
        MessageLiteOrBuilder {

    String getName();

    ByteString
    getNameBytes();
}
