/*
 * Generic paged response: a payload of type T, plus page counters held as strings.
 */
package com.android.commonbase.Api.vava.Response;

public class ResponseData<T> extends BaseResponse {

    public String totalNum;
    public T data;
    public String currentPage;
    public String pageSize;
    public String totalPage;

}
