/*
 * Builds RxJava chains that obtain an app-level token and then use it to log a user in by phone
 * and password, email and password, or phone and SMS code. Each login first runs requestAuth with
 * null info, so a new app token is always fetched, passed to updateDBAuth and then sent as
 * access_token on the login request. The login reply goes through ResponseCheckFunction before
 * saveLogin hands it to the listener with the account and password. Nothing is sent until the
 * returned Observable is subscribed.
 */
package com.android.commonbase.Api.vava.RequestImpl;

import android.content.Context;
import android.text.TextUtils;

import com.android.commonbase.Api.vava.Api.ApiCommon;
import com.android.commonbase.Api.vava.Body.AuthBodyData;
import com.android.commonbase.Api.vava.Body.LoginBodyData;
import com.android.commonbase.Api.vava.Body.LoginEmailBodyData;
import com.android.commonbase.Api.vava.Body.VerifyLoginBodyData;
import com.android.commonbase.Api.vava.Response.AuthResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * App-level token and the user logins built on it. The listener stores what the server returns:
 * updateDBAuth the app token, updateLoginDBAuth(response, account, password) the user.
 */
public class AuthHelp {

    /**
     * Its methods are called from doOnNext inside the chains, so they run before the subscriber's
     * onNext gets the same response.
     */
    public interface AuthUpdateListener {
        void updateDBAuth(AuthResponse authResponse);

        void updateLoginDBAuth(LoginResponse loginResponse, String phone, String password);

        void updateLoginDBAuth(LoginResponse loginResponse, String mail, String password, String loginCode);
    }

    /**
     * Reuses the stored token while it is unexpired and was issued by the current host; otherwise
     * asks /oauth/login for a new one and hands it to updateDBAuth.
     */
    public static Observable<AuthResponse> requestAuth(Context context, CommonAuthInfo info, final AuthUpdateListener listener) {
        // The stored token is reused only when all three conditions hold: it is non-empty, it was
        // stored for the current base URL, and start time plus expires-in has not yet passed.
        // Expires-in is in seconds and start time in milliseconds, so a start of 1,000,000 with an
        // expires-in of 7200 stays valid until 8,200,000 ms.
        if (info != null && !TextUtils.isEmpty(info.getAuthAccessToken())
                && RetrofitManager.getBaseUrl().equals(info.getHost())
                && info.getAuthStartTime() + info.getAuthExpiresIn() * 1000 > System.currentTimeMillis()) {
            // This reply is built locally with stateCode "200"; it skips ResponseCheckFunction and
            // does not call updateDBAuth.
            AuthResponse response = new AuthResponse();
            response.setStateCode("200");
            response.setStateMsg("");
            AuthResponse.DataBean data = new AuthResponse.DataBean();
            data.setAccess_token(info.getAuthAccessToken());
            data.setExpires_in(String.valueOf(info.getAuthExpiresIn()));
            response.setData(data);
            return Observable.just(response);
        }
        // The client login sends an empty access_token and the device id. doOnNext sits after the
        // map, so updateDBAuth receives only the replies that ResponseCheckFunction passes on.
        return RetrofitManager.getCachedService(context, ApiCommon.class)
                .getAuthToken(ParamsDefine.getRequestParamsAuth(), new AuthBodyData(DeviceInfoUtils.getDeviceId(context)))
                .map(new ResponseCheckFunction<AuthResponse>())
                .doOnNext(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse authResponse) {
                        listener.updateDBAuth(authResponse);
                    }
                });
    }

    public static Observable<LoginResponse> requestLogin(final Context context, final String countryCode, final String phone,
                                                         final String pwd, final String pushToken, final AuthUpdateListener listener) {
        // Passing null info forces a new app token for each login; its access_token then
        // authorises the login call inside flatMap.
        return requestAuth(context, null, listener).flatMap(new Function<AuthResponse, ObservableSource<LoginResponse>>() {
            @Override
            public ObservableSource<LoginResponse> apply(AuthResponse authResponse) {
                // The device id is read when the flatMap function runs, after the app token
                // arrives; LoginBodyData strips a leading "+" from the country code.
                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .getLogin(ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new LoginBodyData(countryCode, phone, pwd, DeviceInfoUtils.getDeviceId(context), pushToken));
            }
        }).map(new ResponseCheckFunction<LoginResponse>()).doOnNext(saveLogin(listener, phone, pwd));
    }

    public static Observable<LoginResponse> requestEmailLogin(final Context context, final String email, final String pwd,
                                                              final String pushToken, final AuthUpdateListener listener) {
        // Same chain as requestLogin, with the email as the account handed to updateLoginDBAuth.
        return requestAuth(context, null, listener).flatMap(new Function<AuthResponse, ObservableSource<LoginResponse>>() {
            @Override
            public ObservableSource<LoginResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .getEmailLogin(ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new LoginEmailBodyData(email, pwd, DeviceInfoUtils.getDeviceId(context), pushToken));
            }
        }).map(new ResponseCheckFunction<LoginResponse>()).doOnNext(saveLogin(listener, email, pwd));
    }

    /**
     * SMS code login; the user is stored without a password.
     */
    public static Observable<LoginResponse> requestVerifyLogin(final Context context, final String countryCode, final String phone,
                                                               final String code, final AuthUpdateListener listener) {
        // Same chain again; the SMS code goes only into the request and is never passed to the
        // listener.
        return requestAuth(context, null, listener).flatMap(new Function<AuthResponse, ObservableSource<LoginResponse>>() {
            @Override
            public ObservableSource<LoginResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .getVerifyLogin(ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new VerifyLoginBodyData(countryCode, phone, code, DeviceInfoUtils.getDeviceId(context)));
            }
        }).map(new ResponseCheckFunction<LoginResponse>()).doOnNext(saveLogin(listener, phone, ""));
    }

    /**
     * Shared by the three logins. It calls the three-argument updateLoginDBAuth, so the stored
     * account is whatever identifier the caller logged in with, phone or email.
     */
    private static Consumer<LoginResponse> saveLogin(final AuthUpdateListener listener, final String account, final String password) {
        return new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse loginResponse) {
                listener.updateLoginDBAuth(loginResponse, account, password);
            }
        };
    }
}
