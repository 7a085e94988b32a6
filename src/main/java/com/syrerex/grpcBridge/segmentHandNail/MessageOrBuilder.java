/*
 * Read-only access to a single message string, as text or as ByteString.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder extends MessageLiteOrBuilder {
    String getMessage();

    ByteString getMessageBytes();
}
