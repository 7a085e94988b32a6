/*
 * Retrofit declaration of the add-article favorite call; the query map supplies query parameters
 * and the request goes out only once the Observable is subscribed.
 */
package com.syrerex.anjounail.Api.TopicFavorite;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Adds a topic (article) to the user's favorites.
 */
public interface TopicFavoriteApi {
    @POST("/mi/user/article/collection/add?")
    Observable<TopicFavoriteResponse> topicFavorite(
            @QueryMap Map<String, String> queryMap,
            @Body TopicFavoriteBody topicFavoriteBody
    );
}
