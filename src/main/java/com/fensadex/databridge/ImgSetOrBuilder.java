/*
 * Read-only protobuf lite accessors for seven image fields and seq; each image comes back as a raw
 * ByteString, with no decoding here.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImgSetOrBuilder extends MessageLiteOrBuilder {

    ByteString getImgCamera();

    ByteString getImgInput();

    ByteString getImgMask();

    ByteString getImgMirror();

    ByteString getImgPrevBin();

    ByteString getImgPreview();

    ByteString getImgToPrint();

    int getSeq();
}
