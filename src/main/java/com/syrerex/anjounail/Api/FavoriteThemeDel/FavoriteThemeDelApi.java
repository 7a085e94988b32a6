/*
 * Retrofit endpoint that removes favorite themes by id list, posting a FavoriteThemeDelBody with
 * query parameters and emitting FavoriteThemeDelResponse.
 */
package com.syrerex.anjounail.Api.FavoriteThemeDel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteThemeDelApi {
    @POST("/mi/user/article/collection/remove?")
    io.reactivex.Observable<FavoriteThemeDelResponse> getFavoriteThemeDel(
            @QueryMap Map<String, String> queryMap, @Body FavoriteThemeDelBody favoriteThemeDelBody);
}
