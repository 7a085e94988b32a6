/*
 * Reply to UploadImageApi.uploadImage: the base state plus a data object whose url is the uploaded
 * picture's address.
 */
package com.syrerex.anjounail.Api.UploadImage;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * data.url: address of the uploaded picture.
 */
public class UploadImageResponse extends BaseResponse {
    /**
     * Stays null unless the reply fills it, so check getData() before calling getUrl().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

    }
}
