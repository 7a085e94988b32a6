/*
 * Declares Retrofit multipart upload endpoints that return RxJava Observables. Each call puts a
 * query map in the URL and adds a map of form parts. Three of them also add one file part under a
 * fixed name, whose RequestBody supplies the bytes and content type.
 */
package com.syrerex.anjounail.Api.Api;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.syrerex.anjounail.Api.AResponse.model.MultipUploadImg;
import com.syrerex.anjounail.Api.AResponse.model.UploadFile;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiFileUpload {

    /**
     * The escaped quotes end the part name early, so the header becomes name="file" with
     * filename="file.mp4" on every upload, whatever the real file is.
     */
    @Multipart
    @POST("/file/upload/common?")
    Observable<ResponseData<UploadFile>> fileUploadCommonNew(@QueryMap Map<String, String> quarys,
                                                             @PartMap Map<String, RequestBody> params,
                                                             @Part("file\"; filename=\"file.mp4") RequestBody file
    );

    @Multipart
    @POST("/file/picture-upload/single?")
    Observable<ResponseData<UploadImg>> fileUpload(@QueryMap Map<String, String> quarys,
                                                   @PartMap Map<String, RequestBody> params,
                                                   @Part("file\"; filename=\"file.png") RequestBody file
    );

    /**
     * There is no separate file parameter, so every part, files included, must be a map entry
     * named by its key.
     */
    @Multipart
    @POST("/file/picture-upload/batch/url?")
        // 图片上传
    Observable<ResponseData<List<MultipUploadImg>>> multipfileUpload(@QueryMap Map<String, String> quarys,
                                                                                       @PartMap() Map<String, RequestBody> bodyMap);

    /**
     * Same part layout and fixed file.png name as fileUpload, on a different path.
     */
    @Multipart
    @POST("/file/picture-upload/common?")
    Observable<ResponseData<UploadImg>> fileUploadCommon(@QueryMap Map<String, String> quarys,
                                                         @PartMap Map<String, RequestBody> params,
                                                         @Part("file\"; filename=\"file.png") RequestBody file
    );


}
