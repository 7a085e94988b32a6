package com.syrerex.anjounail.Api.CommitContribute;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class CommitContributeResponse extends BaseResponse {
}
