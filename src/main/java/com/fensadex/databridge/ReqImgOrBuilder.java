/*
 * Read-only protobuf lite view of seven integer reqImg fields plus seq; all are plain ints, with
 * no presence tests.
 */
package com.fensadex.databridge;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReqImgOrBuilder extends MessageLiteOrBuilder {

    int getReqImgCamera();

    int getReqImgInput();

    int getReqImgMask();

    int getReqImgMirror();

    int getReqImgPrevBin();

    int getReqImgPreview();

    int getReqImgToPrint();

    int getSeq();
}
