package com.syrerex.anjounail.Api.ReplyTopic;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class ReplyTopicResponse extends BaseResponse {
}
