/*
 * Plain holder of the stored app-level token, read by AuthHelp.requestAuth to decide whether a new
 * token is needed.
 */
package com.android.commonbase.Api.vava.RequestImpl;

/**
 * The stored app-level token handed to AuthHelp.requestAuth.
 */
public class CommonAuthInfo {
    /**
     * Must equal RetrofitManager.getBaseUrl() exactly for the token to be reused.
     */
    private String host;
    private String authAccessToken;
    /**
     * A lifetime in seconds; requestAuth multiplies it by 1000 before adding it to authStartTime.
     */
    private long authExpiresIn;
    /**
     * Milliseconds since the epoch, since it is compared with System.currentTimeMillis().
     */
    private long authStartTime;
    private String createTime;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAuthAccessToken() {
        return authAccessToken;
    }

    public void setAuthAccessToken(String authAccessToken) {
        this.authAccessToken = authAccessToken;
    }

    public long getAuthExpiresIn() {
        return authExpiresIn;
    }

    public void setAuthExpiresIn(long authExpiresIn) {
        this.authExpiresIn = authExpiresIn;
    }

    public long getAuthStartTime() {
        return authStartTime;
    }

    public void setAuthStartTime(long authStartTime) {
        this.authStartTime = authStartTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
