package com.syrerex.anjounail.Api.TopicFavorite;

/**
 * Id of the topic.
 */
public class TopicFavoriteBody {
    private String id;

    public TopicFavoriteBody(String id) {
        this.id = id;
    }
}
