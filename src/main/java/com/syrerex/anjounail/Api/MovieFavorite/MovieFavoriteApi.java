/*
 * Retrofit declaration of the add-video-favorite call; the path starts with a slash, so it
 * resolves against the host of the base address.
 */
package com.syrerex.anjounail.Api.MovieFavorite;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Adds a video to the user's favorites.
 */
public interface MovieFavoriteApi {
    @POST("/mi/user/movie/collection/add?")
    Observable<MovieFavoriteResponse> movieFavorite(
            @QueryMap Map<String, String> queryMap,
            @Body MovieFavoriteBody movieFavoriteBody
    );
}
