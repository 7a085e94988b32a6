/*
 * Retrofit declaration of the comment-reply call; ReplyCommentBody names the topic, comment and
 * type, and the Observable sends only when subscribed.
 */
package com.syrerex.anjounail.Api.ReplyComment;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Replies to a comment of a topic.
 */
public interface ReplyCommentApi {
    @POST("/mi/community/comment/reply/add?")
    Observable<ReplyCommentResponse> commentReply(
            @QueryMap Map<String, String> queryMap,
            @Body ReplyCommentBody replyCommentBody
    );
}
