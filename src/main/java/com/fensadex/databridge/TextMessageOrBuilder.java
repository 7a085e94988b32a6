/*
 * Read-only protobuf lite accessor for one message string, also available as UTF-8 bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder extends MessageLiteOrBuilder {

    String getMessage();

    ByteString getMessageBytes();
}
