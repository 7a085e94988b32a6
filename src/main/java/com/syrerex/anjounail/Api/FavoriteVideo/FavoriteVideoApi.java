/*
 * Retrofit endpoint that posts a page request for the favorite video list with query parameters
 * and emits FavoriteVideoResponse.
 */
package com.syrerex.anjounail.Api.FavoriteVideo;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteVideoApi {
    @POST("/mi/user/movie/collection/list?")
    io.reactivex.Observable<FavoriteVideoResponse> getFavoriteVideo(@QueryMap Map<String, String> paramsMap, @Body FavoriteVideoBody favoriteVideoBody);

}
