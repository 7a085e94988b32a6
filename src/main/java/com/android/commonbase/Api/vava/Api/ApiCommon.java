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

import io.reactivex.w;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints, all sent as POST with the query map appended to the URL. Each path starts
 * with "/", so it resolves against the root of the base URL and drops any path the base URL
 * carries.
 */
public interface ApiCommon {
    @POST("/users/mobile-verify?")
    w<CodeResponse> sendPhoneCodeForUpdatePassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/register-sms-verify-code-verify?")
    w<BaseResponse> registerPhoneCodeVerify(@QueryMap Map<String, String> params, @Body PhoneCodeVerifyBodyData body);

    @POST("/users/register-email-verify-code-verify?")
    w<BaseResponse> registerEmailCodeVerify(@QueryMap Map<String, String> params, @Body EmailCodeVerifyBodyData body);

    @POST("/users/reset-sms-verify-code-verify?")
    w<BaseResponse> getResetPhoneCodeVerify(@QueryMap Map<String, String> params, @Body PhoneCodeVerifyBodyData body);

    @POST("/users/reset-email-verify-code-verify?")
    w<BaseResponse> getResetEmailCodeVerify(@QueryMap Map<String, String> params, @Body EmailCodeVerifyBodyData body);

    @POST("/users/send-reset-password-sms-verify-code?")
    w<CodeResponse> sendPhoneCodeForForgotPassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/oauth/send-login-sms-verify-code?")
    w<CodeResponse> sendPhoneCodeForLogin(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    /**
     * Same path, body type and return type as sendEmailCodeForReset below, so the two calls
     * produce identical requests.
     */
    @POST("/users/send-reset-password-email-verify-code?")
    w<BaseResponse> senEmailCodeForForgotPassword(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/send-reset-password-email-verify-code?")
    w<BaseResponse> sendEmailCodeForReset(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    @POST("/users/send-register-sms-verify-code?")
    w<CodeResponse> sendPhoneCodeForRegist(@QueryMap Map<String, String> querys, @Body CodeBodyData jsonObject);

    /**
     * Returns CodeResponse, while the email reset-code senders above return BaseResponse, so their
     * replies are parsed into different types.
     */
    @POST("/users/send-register-email-verify-code?")
    w<CodeResponse> sendEmailCodeForRegist(@QueryMap Map<String, String> query, @Body CodeBodyData body);

    /**
     * The only path under /imi/, yet it resolves against the same base URL as every other endpoint
     * here.
     */
    @POST("/imi/app/ota/upgrade/task/latest/rule?")
    w<UpdateAppResponse> getUpdateApp(@QueryMap Map<String, String> query, @Body UpdateAppBodyData body);

    @POST("/users/mobile-password-register?")
    w<BaseResponse> getRegister(@QueryMap Map<String, String> params, @Body RegisterBodyData body);

    @POST("/users/email-password-register?")
    w<BaseResponse> emailRegister(@QueryMap Map<String, String> params, @Body EmailRegisterBodyData body);

    @POST("/users/mobile-reset-password?")
    w<BaseResponse> getResetPassword(@QueryMap Map<String, String> query, @Body FindPwdBodyData body);

    /**
     * Same path as resetEmailPassword below, which sends FindEmailPwdBodyData instead of
     * FindPwdBodyData.
     */
    @POST("/users/email-reset-password?")
    w<BaseResponse> getResetEmailPassword(@QueryMap Map<String, String> query, @Body FindPwdBodyData body);

    @POST("/users/email-reset-password?")
    w<BaseResponse> resetEmailPassword(@QueryMap Map<String, String> query, @Body FindEmailPwdBodyData body);

    /**
     * Seven login methods share this path and differ only in body type and in how the reply is
     * parsed; getAuthToken parses it as AuthResponse.
     */
    @POST("/oauth/login?")
    w<LoginResponse> getLogin(@QueryMap Map<String, String> querys, @Body LoginBodyData jsonObject);

    @POST("/oauth/login?")
    w<AuthResponse> getAuthToken(@QueryMap Map<String, String> querys, @Body AuthBodyData jsonObject);

    @POST("/oauth/login?")
    w<LoginResponse> loginWeixin(@QueryMap Map<String, String> querys, @Body BodyLoginWeixin jsonObject);

    @POST("/oauth/login?")
    w<LoginResponse> loginSina(@QueryMap Map<String, String> querys, @Body BodyLoginSina jsonObject);

    @POST("/oauth/login?")
    w<LoginResponse> loginQQ(@QueryMap Map<String, String> querys, @Body BodyLoginQQ jsonObject);

    @POST("/oauth/login?")
    w<LoginResponse> getVerifyLogin(@QueryMap Map<String, String> querys, @Body VerifyLoginBodyData jsonObject);

    @POST("/oauth/login?")
    w<LoginResponse> getEmailLogin(@QueryMap Map<String, String> querys, @Body LoginEmailBodyData jsonObject);

    @POST("/users/invite-code-verify?")
    w<ResponseData<String>> inviteCodeVerify(@QueryMap Map<String, String> query, @Body InviteCodeBody body);

    @POST("/users/detail?")
    w<ResponseData<Profile>> getProfile(@QueryMap Map<String, String> querys);

    @POST("/users/update?")
    w<BaseResponse> modifyProfile(@QueryMap Map<String, String> querys, @Body BodyModifyProfile jsonObject);

    @POST("/oauth/refresh-token?")
    w<ResponseData<RefreshToken>> refreshToken(@QueryMap Map<String, String> querys, @Body BodyRefreshToken jsonObject);

    @POST("/oauth/logout?")
    w<BaseResponse> logout(@QueryMap Map<String, String> querys);

    @POST("/oauth/build-scan-code-connect?")
    w<BaseResponse> qrcodeAuthorize(@QueryMap Map<String, String> query, @Body BodyAuthorize body);

    @POST("/oauth/get-scan-code-login?")
    w<ResponseData<PadLoginState>> terminalStatus(@QueryMap Map<String, String> query);

    @POST("/oauth/logout-scan-code-login?")
    w<BaseResponse> terminalOffline(@QueryMap Map<String, String> query);
}
