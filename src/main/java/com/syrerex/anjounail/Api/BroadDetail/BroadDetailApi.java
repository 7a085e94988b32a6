/*
 * Retrofit endpoint that posts a BroadDetailBody with query parameters and emits the parsed
 * BroadDetailResponse once subscribed.
 */
package com.syrerex.anjounail.Api.BroadDetail;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BroadDetailApi {
    @POST("/mi/user/msg/broadcast?")
    io.reactivex.Observable<BroadDetailResponse> getBroadDetail(
            @QueryMap Map<String, String> queryMap,
            @Body BroadDetailBody broadDetailBody
    );
}
