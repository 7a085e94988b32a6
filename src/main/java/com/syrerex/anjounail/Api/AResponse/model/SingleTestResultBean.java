/*
 * Response for one stored test answer. Its data block records the creator and times, the device
 * sn, the application, the question id and name, the answer and a JSON description string.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.android.commonbase.Api.vava.Response.BaseResponse;

public class SingleTestResultBean extends BaseResponse {

    public Object testMsg;

    public DataBean data;

    public static class DataBean extends BaseResponse {

        public String creator;
        public String createTime;
        public String sn;
        public String applicationId;
        public String applicationName;
        public String querstionId;
        public String questionName;
        public String answer;
        public String describeJson;
        public String modifyTime;

    }
}
