package com.android.commonbase.Api.vava.Body;

/**
 * Confirms the pad login whose QR code carried this id.
 */
public class BodyAuthorize {
    public String authorizeId;

    public BodyAuthorize(String authorizeId) {
        this.authorizeId = authorizeId;
    }
}
