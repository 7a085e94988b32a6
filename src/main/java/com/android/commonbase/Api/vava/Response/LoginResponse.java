/*
 * Holds a login reply with token, user and profile fields in a nested type. Besides setter-based
 * filling, two constructors build a ready-made response in code, one for a failure and one for a
 * success.
 */
package com.android.commonbase.Api.vava.Response;

public class LoginResponse extends BaseResponse {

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

        public String nickname;
        public String access_token;
        public String token_type;
        public String refresh_token;
        public String expires_in;
        public String scope;
        public String userid;
        public String username;
        public String avatar;
    }

    /**
     * Builds a failure-style response that still has a non-null data object with an empty access
     * token, so reading data.access_token does not throw.
     */
    public LoginResponse(String stateCode, String stateMsg) {
        this.stateCode=stateCode;
        this.stateMsg=stateMsg;
        this.data = new DataBean();
        this.data.access_token="";
    }


    /**
     * Builds a success response with state code "200", an empty message and only the access token
     * set; every other DataBean field stays null.
     */
    public LoginResponse(String access_token) {
        this.stateCode="200";
        this.stateMsg="";
        this.data = new DataBean();
        this.data.access_token=access_token;
    }
}
