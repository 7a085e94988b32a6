/*
 * Retrofit endpoint that posts only query parameters, with no request body, and emits a
 * ContributeIDResponse.
 */
package com.syrerex.anjounail.Api.ContributeID;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ContributeIDApi {
    @POST("/mi/community/article/add/userid?")
    io.reactivex.Observable<ContributeIDResponse> getContributeID(
            @QueryMap Map<String, String> queryMap
    );
}
