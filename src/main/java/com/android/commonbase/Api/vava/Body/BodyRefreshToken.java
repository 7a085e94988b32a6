/*
 * Body carrying a refresh token; it holds no grantType or device id.
 */
package com.android.commonbase.Api.vava.Body;

public class BodyRefreshToken {
    public String refreshToken;

    public BodyRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
