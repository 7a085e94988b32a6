package com.syrerex.anjounail.Api.MovieFavorite;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class MovieFavoriteResponse extends BaseResponse {
}
