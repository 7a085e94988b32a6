/*
 * A Retrofit service interface in which every method sends a POST and returns an RxJava Observable
 * of the parsed reply, and nothing is sent until that Observable is subscribed. Each method takes
 * a query map that Retrofit appends to the URL, and most also take a body serialized by the
 * converter the Retrofit instance was built with. Each path starts with "/", so it resolves
 * against the base URL's host and drops any path the base URL has. Several paths are declared by
 * more than one method.
 */
package com.android.commonbase.Api.vava.Api;

import com.android.commonbase.Api.vava.Body.AuthBodyData;
import com.android.commonbase.Api.vava.Body.BodyAuthorize;
import com.android.commonbase.Api.vava.Body.BodyLoginQQ;
import com.android.commonbase.Api.vava.Body.BodyLoginSina;
import com.android.commonbase.Api.vava.Body.BodyLoginWeixin;
import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Body.BodyRefreshToken;
import com.android.commonbase.Api.vava.Body.CodeBodyData;
import com.android.commonbase.Api.vava.Body.EmailCodeVerifyBodyData;
import com.android.commonbase.Api.vava.Body.EmailRegisterBodyData;
import com.android.commonbase.Api.vava.Body.FindEmailPwdBodyData;
import com.android.commonbase.Api.vava.Body.FindPwdBodyData;
import com.android.commonbase.Api.vava.Body.InviteCodeBody;
import com.android.commonbase.Api.vava.Body.LoginBodyData;
import com.android.commonbase.Api.vava.Body.LoginEmailBodyData;
import com.android.commonbase.Api.vava.Body.PhoneCodeVerifyBodyData;
import com.android.commonbase.Api.vava.Body.RegisterBodyData;
import com.android.commonbase.Api.vava.Body.UpdateAppBodyData;
import com.android.commonbase.Api.vava.Body.VerifyLoginBodyData;
import com.android.commonbase.Api.vava.Response.AuthResponse;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Api.vava.Response.PadLoginState;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.Api.vava.Response.RefreshToken;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiCommon {
    /**
     * The CodeBodyData body can carry mobile, countryCode and email at once. Retrofit throws if
     * the query map or the body is null, or if the map holds a null key or value, and this holds
     * for every method here.
     */
    @POST("/users/mobile-verify?")
    Observable<CodeResponse> sendPhoneCodeForUpdatePassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/register-sms-verify-code-verify?")
    Observable<BaseResponse> registerPhoneCodeVerify(@QueryMap Map<String, String> params, @Body PhoneCodeVerifyBodyData body);

    @POST("/users/register-email-verify-code-verify?")
    Observable<BaseResponse> registerEmailCodeVerify(@QueryMap Map<String, String> params, @Body EmailCodeVerifyBodyData body);

    @POST("/users/reset-sms-verify-code-verify?")
    Observable<BaseResponse> getResetPhoneCodeVerify(@QueryMap Map<String, String> params, @Body PhoneCodeVerifyBodyData body);

    @POST("/users/reset-email-verify-code-verify?")
    Observable<BaseResponse> getResetEmailCodeVerify(@QueryMap Map<String, String> params, @Body EmailCodeVerifyBodyData body);

    @POST("/users/send-reset-password-sms-verify-code?")
    Observable<CodeResponse> sendPhoneCodeForForgotPassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    /**
     * This code sender lives under /oauth, unlike the other code-sending calls, and parses its
     * reply as CodeResponse.
     */
    @POST("/oauth/send-login-sms-verify-code?")
    Observable<CodeResponse> sendPhoneCodeForLogin(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    /**
     * Its path, parameter types and response type match sendEmailCodeForReset, so both methods
     * build identical requests.
     */
    @POST("/users/send-reset-password-email-verify-code?")
    Observable<BaseResponse> senEmailCodeForForgotPassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/send-reset-password-email-verify-code?")
    Observable<BaseResponse> sendEmailCodeForReset(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/send-register-sms-verify-code?")
    Observable<CodeResponse> sendPhoneCodeForRegist(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    /**
     * Both registration code senders parse CodeResponse, while the email reset senders parse only
     * BaseResponse.
     */
    @POST("/users/send-register-email-verify-code?")
    Observable<CodeResponse> sendEmailCodeForRegist(@QueryMap Map<String, String> query, @Body CodeBodyData body);

    /**
     * This is the only call outside /users and /oauth, and its reply is parsed as
     * UpdateAppResponse.
     */
    @POST("/imi/app/ota/upgrade/task/latest/rule?")
    Observable<UpdateAppResponse> getUpdateApp(@QueryMap Map<String, String> query, @Body UpdateAppBodyData body);

    @POST("/users/mobile-password-register?")
    Observable<BaseResponse> getRegister(@QueryMap Map<String, String> params, @Body RegisterBodyData body);

    @POST("/users/email-password-register?")
    Observable<BaseResponse> emailRegister(@QueryMap Map<String, String> params, @Body EmailRegisterBodyData body);

    /**
     * It uses the same FindPwdBodyData type as getResetEmailPassword, which posts it to the email
     * path instead.
     */
    @POST("/users/mobile-reset-password?")
    Observable<BaseResponse> getResetPassword(@QueryMap Map<String, String> query, @Body FindPwdBodyData body);

    @POST("/users/email-reset-password?")
    Observable<BaseResponse> getResetEmailPassword(@QueryMap Map<String, String> query, @Body FindPwdBodyData body);

    /**
     * The path matches getResetEmailPassword, but the body is FindEmailPwdBodyData, so the
     * serialized fields follow that type instead.
     */
    @POST("/users/email-reset-password?")
    Observable<BaseResponse> resetEmailPassword(@QueryMap Map<String, String> query, @Body FindEmailPwdBodyData body);

    /**
     * This is one of seven methods that post to /oauth/login. Their body type is the only thing
     * that sets their requests apart, and only getAuthToken parses the reply as AuthResponse
     * instead of LoginResponse.
     */
    @POST("/oauth/login?")
    Observable<LoginResponse> getLogin(@QueryMap Map<String, String> querys, @Body LoginBodyData jsonObject);

    @POST("/oauth/login?")
    Observable<AuthResponse> getAuthToken(@QueryMap Map<String, String> querys, @Body AuthBodyData jsonObject);

    @POST("/oauth/login?")
    Observable<LoginResponse> loginWeixin(@QueryMap Map<String, String> querys, @Body BodyLoginWeixin jsonObject);

    @POST("/oauth/login?")
    Observable<LoginResponse> loginSina(@QueryMap Map<String, String> querys, @Body BodyLoginSina jsonObject);

    @POST("/oauth/login?")
    Observable<LoginResponse> loginQQ(@QueryMap Map<String, String> querys, @Body BodyLoginQQ jsonObject);

    @POST("/oauth/login?")
    Observable<LoginResponse> getVerifyLogin(@QueryMap Map<String, String> querys, @Body VerifyLoginBodyData jsonObject);

    @POST("/oauth/login?")
    Observable<LoginResponse> getEmailLogin(@QueryMap Map<String, String> querys, @Body LoginEmailBodyData jsonObject);

    /**
     * The reply is wrapped in ResponseData with a String payload, unlike the plain BaseResponse of
     * the other verify calls.
     */
    @POST("/users/invite-code-verify?")
    Observable<ResponseData<String>> inviteCodeVerify(@QueryMap Map<String, String> query, @Body InviteCodeBody body);

    /**
     * It sends no body, so the POST carries only the query map; logout, terminalStatus and
     * terminalOffline work the same way.
     */
    @POST("/users/detail?")
    Observable<ResponseData<Profile>> getProfile(@QueryMap Map<String, String> querys);

    @POST("/users/update?")
    Observable<BaseResponse> modifyProfile(@QueryMap Map<String, String> querys, @Body BodyModifyProfile jsonObject);

    /**
     * It takes a BodyRefreshToken and yields a RefreshToken payload wrapped in ResponseData.
     */
    @POST("/oauth/refresh-token?")
    Observable<ResponseData<RefreshToken>> refreshToken(@QueryMap Map<String, String> querys, @Body BodyRefreshToken jsonObject);

    @POST("/oauth/logout?")
    Observable<BaseResponse> logout(@QueryMap Map<String, String> querys);

    /**
     * The three scan-code calls all live under /oauth, and this is the only one of them that sends
     * a body.
     */
    @POST("/oauth/build-scan-code-connect?")
    Observable<BaseResponse> qrcodeAuthorize(@QueryMap Map<String, String> query, @Body BodyAuthorize body);

    @POST("/oauth/get-scan-code-login?")
    Observable<ResponseData<PadLoginState>> terminalStatus(@QueryMap Map<String, String> query);

    @POST("/oauth/logout-scan-code-login?")
    Observable<BaseResponse> terminalOffline(@QueryMap Map<String, String> query);
}
