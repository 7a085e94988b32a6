/*
 * Response carrying a boolean result and a text test message.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.android.commonbase.Api.vava.Response.BaseResponse;

public class TestResult extends BaseResponse {

    public boolean data;

    public String testMsg;
}
