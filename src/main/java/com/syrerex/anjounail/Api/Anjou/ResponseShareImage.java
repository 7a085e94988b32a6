/*
 * Extends the common base response with a nested data object holding a shared image's id and url.
 */
package com.syrerex.anjounail.Api.Anjou;

import com.android.commonbase.Api.vava.Response.BaseResponse;

public class ResponseShareImage extends BaseResponse {

    public ImgData data;

    public static class ImgData {
        public String id;
        public String url;
    }
}
