package com.syrerex.anjounail.Api.LabelList;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Labels a contribution can be filed under, for the given label group code.
 */
public interface LabelListApi {
    @POST("/mi/community/label/list?")
    Observable<LabelListResponse> getLabelList(
            @QueryMap Map<String, String> queryMap,
            @Body LabelListBody labelListBody
    );
}
