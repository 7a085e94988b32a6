/*
 * Declares Retrofit endpoints for authorization, app upgrade checks, device registration and
 * tagging, environment and agreement-version lookups, and calibration results. Each endpoint
 * returns an RxJava Observable that sends the POST when subscribed and emits the parsed response.
 * Most calls pair a query map, whose entries Retrofit appends as URL parameters, with an object
 * sent as the request body. getAgreementVersion sends only the query map, and getEnv sends only an
 * empty body. The getEnv path starts with a slash, so Retrofit resolves it from the host root
 * instead of under the base URL's path, unlike the other paths here.
 */
package com.syrerex.anjounail.Api.Api;

import com.android.commonbase.Api.vava.Body.UpdateAppBodyData;
import com.android.commonbase.Api.vava.Response.AuthResponseOTA;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.syrerex.anjounail.Api.ABody.BodyAddDeviceTag;
import com.syrerex.anjounail.Api.ABody.BodyGetCalibrationResult;
import com.syrerex.anjounail.Api.ABody.BodyOTA;
import com.syrerex.anjounail.Api.ABody.BodyQueryDeviceDetail;
import com.syrerex.anjounail.Api.ABody.BodyUploadCalibrationResult;
import com.syrerex.anjounail.Api.AResponse.model.AgreementVersionResultBean;
import com.syrerex.anjounail.Api.AResponse.model.DeviceInfoResult;
import com.syrerex.anjounail.Api.AResponse.model.EnvModel;
import com.syrerex.anjounail.Api.AResponse.model.SingleTestResultBean;
import com.syrerex.anjounail.Api.AResponse.model.TestResult;
import com.syrerex.anjounail.Api.Home.BodyEmpty;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Callers get an implementation from a Retrofit instance through create, and the base URL set on
 * that instance decides the host that every relative path here resolves against.
 */
public interface ApiOTA {
    /**
     * The path ends in a bare question mark, so the query is empty and Retrofit appends the
     * queryMap entries after it. Retrofit throws on a null map or a null value in it, so callers
     * must fill every key with a value.
     */
    @POST("mi/base/security/authorize/getaccesstoken?")
    io.reactivex.Observable<AuthResponseOTA> getAuthToken(
            @QueryMap Map<String, String> queryMap,
            @Body BodyOTA bodyOTA
    );


    // OTA升级检测
    @POST("mi/base/resources/version/upgradeapp?")
    io.reactivex.Observable<UpdateAppResponse> getUpdateApp(
            @QueryMap Map<String, String> queryMap,
            @Body UpdateAppBodyData bodyEmpty
    );


    // 添加设备
    @POST("api/env/ali/device/add")
    io.reactivex.Observable<DeviceInfoResult> addDevice(
            @QueryMap Map<String, String> queryMap,
            @Body BodyQueryDeviceDetail bodyQueryDeviceDetail
    );


    // 查询设备信息
    @POST("api/env/ali/device/queryDeviceDetails")
    io.reactivex.Observable<DeviceInfoResult> queryDeviceDetails(
            @QueryMap Map<String, String> queryMap,
            @Body BodyQueryDeviceDetail bodyQueryDeviceDetail
    );


    //添加设备标签
    @POST("api/env/ali/deviceTag/addOrUpdate")
    io.reactivex.Observable<BaseResponse> addDeviceTag(
            @QueryMap Map<String, String> queryMap,
            @Body BodyAddDeviceTag bodyAddDeviceTag
    );


    // 获取环境
    @POST("/imi/getEnv?")
    io.reactivex.Observable<EnvModel> getEnv(
            @Body BodyEmpty bodyEmpty
    );


    // 获取协议版本号
    @POST("imi/cms/policy/getAgreementVersion")
    io.reactivex.Observable<AgreementVersionResultBean> getAgreementVersion(
            @QueryMap Map<String, String> queryMap
    );


    // 校准信息获取
    @POST("api/factorymonitor/getAnswer")
    Observable<SingleTestResultBean> getCalibrationResult(
            @QueryMap Map<String, String> queryMap,
            @Body BodyGetCalibrationResult bodyGetCalibrationResult
    );


    // 上传校准结果
    @POST("api/factorymonitor/uploadSignleAnswer")
    Observable<TestResult> uploadCalibrationResult(
            @QueryMap Map<String, String> queryMap,
            @Body BodyUploadCalibrationResult bodyUploadCalibrationResult
    );
}
