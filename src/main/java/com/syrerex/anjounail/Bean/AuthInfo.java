/*
 * Mutable record of an authentication grant for one host: the access token, its lifetime, its
 * start time and a creation timestamp string. Values come in either through the full constructor
 * or through setters after the empty constructor. Nothing here compares start time and lifetime
 * against the clock, so any expiry check has to be done by the caller using both getters.
 */
package com.syrerex.anjounail.Bean;

public class AuthInfo {
    /**
     * Boxed, so unlike the long fields it can be null, which is what the empty constructor leaves
     * it as.
     */
    private Long id;
    private String host;
    /**
     * Token
     */
    private String authAccessToken;

    /**
     * 令牌过期时间
     */
    private long authExpiresIn;

    /**
     * 认证开始时间
     */
    private long authStartTime;

    private String createTime;

    public AuthInfo(Long id, String host, String authAccessToken, long authExpiresIn, long authStartTime, String createTime) {
        this.id = id;
        this.host = host;
        this.authAccessToken = authAccessToken;
        this.authExpiresIn = authExpiresIn;
        this.authStartTime = authStartTime;
        this.createTime = createTime;
    }

    public String getAuthAccessToken() {
        return this.authAccessToken;
    }

    public long getAuthExpiresIn() {
        return this.authExpiresIn;
    }

    public long getAuthStartTime() {
        return this.authStartTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getHost() {
        return this.host;
    }

    public Long getId() {
        return this.id;
    }

    public void setAuthAccessToken(String authAccessToken) {
        this.authAccessToken = authAccessToken;
    }

    public void setAuthExpiresIn(long authExpiresIn) {
        this.authExpiresIn = authExpiresIn;
    }

    public void setAuthStartTime(long authStartTime) {
        this.authStartTime = authStartTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Leaves every reference field null and both long fields at zero until setters run.
     */
    public AuthInfo() {
    }

}
