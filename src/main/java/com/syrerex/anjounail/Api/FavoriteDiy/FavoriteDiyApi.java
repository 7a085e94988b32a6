/*
 * Retrofit endpoint that sends a FavoriteDiyBody alongside query parameters and emits the parsed
 * FavoriteDiyResponse when subscribed.
 */
package com.syrerex.anjounail.Api.FavoriteDiy;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteDiyApi {
    @POST("/mi/user/gallery/collection/list?")
    Observable<FavoriteDiyResponse> getFavoriteDiy(@QueryMap Map<String, String> paramsMap, @Body FavoriteDiyBody favoriteDiyBody);
}
