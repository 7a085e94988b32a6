/*
 * Maps the video detail reply; of its data object only playUrl has a matching field here, so only
 * that value is kept.
 */
package com.syrerex.anjounail.Api.MovieDetail;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * data.playUrl: the address the player opens.
 */
public class MovieDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }

    }
}
