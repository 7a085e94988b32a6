package com.syrerex.anjounail.Api.MessageNotice;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Reply notices of the logged-in user, one page at a time.
 */
public interface MessageNoticeApi {
    @POST("/mi/user/msg/notice/list?")
    Observable<MessageNoticeResponse> getMessageNotice(
            @QueryMap Map<String, String> queryMap,
            @Body MessageNoticeBody messageNoticeBody
    );
}
