package com.android.commonbase.Api.vava.Response;

/**
 * Response with no payload fields: only stateCode and stateMsg carry information.
 */
public class ResetPwdResponse extends BaseResponse {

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
    }
}
