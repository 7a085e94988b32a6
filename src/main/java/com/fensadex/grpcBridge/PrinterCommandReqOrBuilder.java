/*
 * Read-only view of a printer command: a sequence number, several settings, raw AT command bytes
 * and a tag string.
 */
package com.fensadex.grpcBridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PrinterCommandReqOrBuilder extends
        MessageLiteOrBuilder {

    int getSeq();

    /**
     * Each setting is declared as a Change-prefixed int followed by the int it names.
     */
    int getChangePassMode();

    int getPassMode();

    int getChangePrintZoneStartX();

    int getPrintZoneStartX();

    int getChangePrintZoneStartY();

    int getPrintZoneStartY();

    int getChangeMoveToTopPix();

    int getMoveToTopPix();

    /**
     * The AT command is opaque bytes; the tag can be read as a String or as UTF-8 bytes.
     */
    ByteString getATCMDReq();

    String getTag();

    ByteString
    getTagBytes();
}
