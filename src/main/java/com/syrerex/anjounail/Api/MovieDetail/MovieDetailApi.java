/*
 * Retrofit declaration of the video detail call; each queryMap entry becomes a query parameter and
 * the body carries the video id.
 */
package com.syrerex.anjounail.Api.MovieDetail;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Detail of one community video.
 */
public interface MovieDetailApi {
    @POST("/mi/community/movie/detail?")
    Observable<MovieDetailResponse> getMovieDatail(
            @QueryMap Map<String, String> queryMap,
            @Body MovieDetailBody movieDetailBody
    );
}
