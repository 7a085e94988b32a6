/*
 * Pairs a login flag with a token string; the constructor sets both, and both fields stay public.
 */
package com.syrerex.anjounail.Bean;

public class AccessToken {
    public String token;
    public boolean isLogin;

    public AccessToken(boolean isLogin, String token) {
        this.isLogin = isLogin;
        this.token = token;
    }
}
