/*
 * Retrofit interface that sends an avatar image as a multipart POST and delivers the server reply
 * as an RxJava Observable.
 */
package com.syrerex.anjounail.Api.UplodHead;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface UploadHeadApi {

    /**
     * Retrofit puts the part name inside quotes, so this name also writes filename file.png into
     * the part header.
     */
    @Multipart
    @POST("/mi/cdn/avatar/add?")
    Observable<UploadHeadResponse> uploadHead(@QueryMap Map<String,String> uploadParams, @Part("file\"; filename=\"file.png")RequestBody file);
}
