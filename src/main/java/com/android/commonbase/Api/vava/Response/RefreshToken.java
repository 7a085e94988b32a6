package com.android.commonbase.Api.vava.Response;

/**
 * Data of /oauth/refresh-token: the new access token and the refresh token to keep.
 */
public class RefreshToken {
    public String access_token;
    public String refresh_token;

    public String getRefreshToken() {
        return refresh_token;
    }
}
