package com.syrerex.anjounail.Api.TopicFavorite;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class TopicFavoriteResponse extends BaseResponse {
}
