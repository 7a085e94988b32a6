package com.syrerex.anjounail.Api.FavoriteDiy;

import com.android.commonbase.Api.vava.Response.BaseResponse;

/**
 * The page is handed on as it is; no field of it is read.
 */
public class FavoriteDiyResponse extends BaseResponse {
}
