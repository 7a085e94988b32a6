/*
 * Read-only protobuf lite view of five image fields held as raw ByteStrings and an integer seq.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PreviewImgSetOrBuilder extends MessageLiteOrBuilder {

    ByteString getImgCamera();

    ByteString getImgInput();

    ByteString getImgMask();

    ByteString getImgPreview();

    ByteString getImgToPrint();

    int getSeq();
}
