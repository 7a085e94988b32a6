package com.android.commonbase.Api.vava.Response;

/**
 * Envelope of every reply: {"stateCode":"200","stateMsg":"..."}; subclasses add the data field.
 */
public class BaseResponse {
    public String stateCode;
    public String stateMsg;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public boolean isSuccessResponse() {
        return "200".equals(stateCode);
    }

    /**
     * Replies passed on from Aliyun carry their code as a number, which reaches the string field
     * as "200.0" or with spaces.
     */
    public boolean isSuccessResponse4AliYun() {
        try {
            return stateCode != null && Double.parseDouble(stateCode.trim()) == 200;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
