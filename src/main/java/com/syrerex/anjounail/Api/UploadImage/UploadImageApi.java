package com.syrerex.anjounail.Api.UploadImage;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Uploads a picture of a contribution (part articleId names the contribution); the reply gives
 * the picture's address.
 */
public interface UploadImageApi {
    @Multipart
    @POST("/mi/cdn/image/add?")
    Observable<UploadImageResponse> uploadImage(
            @QueryMap Map<String, String> queryMap,
            @PartMap Map<String, RequestBody> params,
            @Part("file\"; filename=\"file.png") RequestBody file
    );
}
