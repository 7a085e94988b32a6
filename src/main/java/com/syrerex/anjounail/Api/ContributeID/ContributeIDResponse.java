package com.syrerex.anjounail.Api.ContributeID;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * data.id: the id the new contribution is saved under.
 */
public class ContributeIDResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

    }
}
