/*
 * Wraps the broadcast detail reply: BaseResponse carries the shared reply fields and the nested
 * DataBean holds the message body.
 */
package com.syrerex.anjounail.Api.BroadDetail;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * data.content: the message as HTML.
 */
public class BroadDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

    }
}
