package com.syrerex.anjounail.Api.MyContribute;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Contributions of one user, one page at a time.
 */
public interface MyContributeApi {
    @POST("/mi/community/article/list/user?")
    Observable<MyContributeResponse> getMyContribute(
            @QueryMap Map<String, String> queryMap,
            @Body MyContributeBody myContributeBody
    );
}
