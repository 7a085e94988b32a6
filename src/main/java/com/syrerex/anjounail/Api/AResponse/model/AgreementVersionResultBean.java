/*
 * Response body for the agreement test call, carrying an integer result and an untyped test
 * message.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * 同意协议后接口测试回调数据类
 */
public class AgreementVersionResultBean extends BaseResponse {

    public Object testMsg;

    public int data;
}
