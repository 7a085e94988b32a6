package com.syrerex.anjounail.Api.FavoriteDiyDel;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * Only the state code is read.
 */
public class FavoriteDiyDelResponse extends BaseResponse {
}
