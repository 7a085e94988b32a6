package com.syrerex.anjounail.Api.ReplyComment;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class ReplyCommentResponse extends BaseResponse {
}
