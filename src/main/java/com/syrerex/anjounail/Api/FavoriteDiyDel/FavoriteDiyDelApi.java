/*
 * Retrofit endpoint that removes favorite DIY entries by sending their ids in a FavoriteDiyDelBody
 * with query parameters, and emits FavoriteDiyDelResponse.
 */
package com.syrerex.anjounail.Api.FavoriteDiyDel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteDiyDelApi {
    @POST("/mi/user/gallery/collection/remove?")
    Observable<FavoriteDiyDelResponse> getFavoriteDiyDel(@QueryMap Map<String, String> paramsMap, @Body FavoriteDiyDelBody favoriteDiyDelBody);
}
