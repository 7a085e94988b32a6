/*
 * Retrofit declaration of the mark-as-read call; the request goes out only when the returned
 * Observable is subscribed to.
 */
package com.syrerex.anjounail.Api.MessageRead;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Marks a message as read.
 */
public interface MessageReadApi {
    @POST("/mi/user/msg/read?")
    Observable<MessageReadResponse> getMessageRead(
            @QueryMap Map<String, String> queryMap,
            @Body MessageReadBody messageReadBody
    );
}
