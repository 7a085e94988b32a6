/*
 * Retrofit endpoint that submits a CommitContributeBody plus query parameters and emits the
 * server's CommitContributeResponse when the Observable is subscribed.
 */
package com.syrerex.anjounail.Api.CommitContribute;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommitContributeApi {
    @POST("/mi/community/article/add?")
    io.reactivex.Observable<CommitContributeResponse> commitContribute(
            @QueryMap Map<String, String> queryMap,
            @Body CommitContributeBody contributeIDBody
    );
}
