/*
 * Paged server response: base fields plus page counts and a typed item list.
 */
package com.syrerex.anjounail.Api.AResponse;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

public class ResponseList<T> extends BaseResponse {
    public String pageSize;
    public String totalPage;
    public String totalNum;
    public List<T> data;
}
