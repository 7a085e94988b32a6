/*
 * Read-only view of an upgrade message: integer version and target, plus url and md5 strings.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpgradeRequestOrBuilder extends
        MessageLiteOrBuilder {

    int getVersion();

    /**
     * Url and md5 can each be read as a String or as raw UTF-8 bytes.
     */
    String getUrl();
    ByteString
    getUrlBytes();

    String getMd5();
    ByteString
    getMd5Bytes();

    int getTarget();
}
