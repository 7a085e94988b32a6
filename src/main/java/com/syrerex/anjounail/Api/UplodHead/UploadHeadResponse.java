/*
 * Reply to an avatar upload: the base state plus a nested data object holding the avatar's
 * address.
 */
package com.syrerex.anjounail.Api.UplodHead;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * data.url: address of the uploaded avatar.
 */
public class UploadHeadResponse extends BaseResponse {
    /**
     * Stays null unless the reply fills it, so getData() can return null.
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
