package com.syrerex.anjounail.Api.MessageRead;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class MessageReadResponse extends BaseResponse {
}
