/*
 * Holds an access-token reply: the data field carries the token and how long it lasts, while the
 * state code and message live in fields inherited from BaseResponse, which the overrides here only
 * read and write.
 */
package com.android.commonbase.Api.vava.Response;

import android.text.TextUtils;

public class AuthResponseOTA extends BaseResponse {

    private DataBean data;


    public DataBean getData() {
        return data;
    }


    @Override
    public String getStateCode() {
        return stateCode;
    }

    @Override
    public String getStateMsg() {
        return stateMsg;
    }


    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }


    @Override
    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public static class DataBean {

        private String expiresIn;
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * A null or empty value falls back to "7200", so callers always get a non-empty string
         * from this getter.
         */
        public String getExpiresIn() {
            if (TextUtils.isEmpty(expiresIn)) {
                return "7200";
            }
            return expiresIn;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpiresIn(String expiresIn) {
            this.expiresIn = expiresIn;
        }
    }
}
