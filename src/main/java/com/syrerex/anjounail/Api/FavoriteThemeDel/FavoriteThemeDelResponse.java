package com.syrerex.anjounail.Api.FavoriteThemeDel;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class FavoriteThemeDelResponse extends BaseResponse {
}
