package com.syrerex.anjounail.Api.FavoriteVideoDel;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class FavoriteVideoDelResponse extends BaseResponse {
}
