/*
 * Retrofit endpoint that removes favorite videos by posting their ids in a FavoriteVideoDelBody
 * with query parameters, and emits FavoriteVideoDelResponse.
 */
package com.syrerex.anjounail.Api.FavoriteVideoDel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteVideoDelApi {
    @POST("/mi/user/movie/collection/remove?")
    io.reactivex.Observable<FavoriteVideoDelResponse> getFavoriteVideoDel(@QueryMap Map<String, String> queryMap, @Body FavoriteVideoDelBody favoriteVideoDelBody);
}
