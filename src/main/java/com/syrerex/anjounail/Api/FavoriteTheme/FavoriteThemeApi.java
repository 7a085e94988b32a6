/*
 * Retrofit endpoint that posts a page request for the favorite theme list with query parameters
 * and emits FavoriteThemeResponse.
 */
package com.syrerex.anjounail.Api.FavoriteTheme;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FavoriteThemeApi {
    @POST("/mi/user/article/collection/list?")
    Observable<FavoriteThemeResponse> getFavoriteTheme(
            @QueryMap Map<String, String> queryMap, @Body FavoriteThemeBody favoriteThemeBody);
}
