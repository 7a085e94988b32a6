package com.syrerex.anjounail.Api.LabelList;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data: the labels, each with its shown title and its code.
 */
public class LabelListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String code;

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

    }
}
