/*
 * Read-only accessors for one text field, as a String or as a ByteString.
 */
package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder extends
        MessageLiteOrBuilder {

    String getMessage();

    ByteString
    getMessageBytes();
}
