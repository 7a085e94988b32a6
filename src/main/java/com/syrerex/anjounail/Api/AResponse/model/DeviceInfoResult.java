package com.syrerex.anjounail.Api.AResponse.model;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Reply of the device add/query calls on the proxy host; data.deviceSecret is the secret of the
 * device the app registers as.
 */
public class DeviceInfoResult extends BaseResponse {
    public Data data;

    public static class Data {
        public String deviceSecret;
    }
}
