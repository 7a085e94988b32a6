package com.syrerex.anjounail.Api.MessageBroad;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Broadcast messages of the logged-in user, one page at a time.
 */
public interface MessageBroadApi {
    @POST("/mi/user/msg/broadcast/list?")
    Observable<MessageBroadResponse> getMessageBroad(
            @QueryMap Map<String, String> queryMap,
            @Body MessageBroadBody messageBroadBody
    );
}
