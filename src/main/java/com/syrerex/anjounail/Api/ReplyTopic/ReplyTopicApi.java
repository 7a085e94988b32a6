package com.syrerex.anjounail.Api.ReplyTopic;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Comments on a topic or video: the text parts (commentedId, content, commentedType) and an
 * optional picture. A null file part is left out of the request.
 */
public interface ReplyTopicApi {
    @Multipart
    @POST("/mi/community/comment/add?")
    Observable<ReplyTopicResponse> topicReply(
            @QueryMap Map<String, String> queryMap,
            @PartMap Map<String, RequestBody> params,
            @Part("file\"; filename=\"file.png") RequestBody file
    );
}
