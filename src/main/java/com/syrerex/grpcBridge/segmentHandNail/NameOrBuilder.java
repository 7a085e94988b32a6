/*
 * Read-only access to a single name string, as text or as ByteString.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();
}
