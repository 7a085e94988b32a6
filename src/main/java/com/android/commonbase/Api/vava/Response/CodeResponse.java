/*
 * Holds a reply whose payload is one plain string. The state code and message are read and written
 * through the overrides on fields inherited from BaseResponse.
 */
package com.android.commonbase.Api.vava.Response;

public class CodeResponse extends BaseResponse {

    private String data;


    public String getData() {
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

    public void setData(String data) {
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


    /**
     * This empty nested type is not the type of the data field, which stays a String.
     */
    public static class DataBean {
    }
}
