/*
 * Reply of the client login, holding the app token and its lifetime; AuthHelp also builds one
 * locally when it reuses a stored token.
 */
package com.android.commonbase.Api.vava.Response;

/**
 * App-level token from /oauth/login (client login), before any user signs in.
 */
public class AuthResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each login chain in AuthHelp sends this value as the access_token of its login request.
         */
        private String access_token;
        /**
         * Kept as text; the locally built reply fills it from the stored seconds through
         * String.valueOf.
         */
        private String expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }
    }
}
