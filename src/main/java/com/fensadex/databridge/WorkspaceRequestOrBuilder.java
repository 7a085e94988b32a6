/*
 * Read-only view of a request message: a sequence number and a path, given as text or raw bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WorkspaceRequestOrBuilder extends MessageLiteOrBuilder {

    int getSeq();

    String getPath();

    ByteString getPathBytes();
}
