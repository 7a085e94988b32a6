/*
 * Builds the RxJava request chains for the account flows: app-level authorization, phone, email
 * and code login, token refresh, registration, password reset and change, logout and terminal
 * calls. Each request method first gets a bearer token, either the app-level token from getAuth or
 * the signed-in user's token from getLoginAuth, then flatMaps it into an ApiCommon call made
 * through RetrofitManager. Most of them pass the reply through ResponseCheckFunction and use
 * subscribeOn(io) and observeOn(main thread). The shared state is the AuthInfo and User records
 * kept by GreenDaoHelp: getAuth and the login flows write them, and getLoginAuth and refreshToken
 * read and update the user record.
 */
package com.syrerex.anjounail.Utils.Service;

import android.content.Context;
import android.text.TextUtils;

import com.android.commonbase.Api.vava.Api.ApiCommon;
import com.android.commonbase.Api.vava.Body.BodyRefreshToken;
import com.android.commonbase.Api.vava.Body.CodeBodyData;
import com.android.commonbase.Api.vava.Body.EmailCodeVerifyBodyData;
import com.android.commonbase.Api.vava.Body.EmailRegisterBodyData;
import com.android.commonbase.Api.vava.Body.FindPwdBodyData;
import com.android.commonbase.Api.vava.Body.InviteCodeBody;
import com.android.commonbase.Api.vava.Body.LoginBodyData;
import com.android.commonbase.Api.vava.Body.PhoneCodeVerifyBodyData;
import com.android.commonbase.Api.vava.Body.RegisterBodyData;
import com.android.commonbase.Api.vava.RequestImpl.AuthHelp;
import com.android.commonbase.Api.vava.RequestImpl.CommonAuthInfo;
import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.Api.vava.Response.AuthResponse;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Api.vava.Response.PadLoginState;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.Api.vava.Response.RefreshToken;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.syrerex.anjounail.Bean.AccessToken;
import com.syrerex.anjounail.Bean.AuthInfo;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields and only static methods, so each call builds a new chain; all lasting state lives
 * in GreenDaoHelp and the app preferences.
 */
public class CommonRequestFactory {

    /**
     * Checks an invite code under the app-level token, which is wrapped by getRequestParamsLogin
     * and sent with an InviteCodeBody; ResponseCheckFunction turns a refused reply into an error
     * before the result reaches the main thread.
     */
    public static Observable<ResponseData<String>> inviteCodeVerify(final String inviteCode) {
        return getAuth().flatMap(new Function<AuthResponse, Observable<ResponseData<String>>>() {
            @Override
            public Observable<ResponseData<String>> apply(AuthResponse response) throws Exception {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                        .inviteCodeVerify(ParamsDefine.getRequestParamsLogin(response.getData().getAccess_token()), new InviteCodeBody(inviteCode));
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取Auth
     *
     * @return Auth AuthResponse
     */
    public static Observable<AuthResponse> getAuth() {

        // Read when getAuth is called, not when the result is subscribed, so an Observable built
        // earlier keeps the record that was stored at that moment.
        AuthInfo authInfo = GreenDaoHelp.getAuthInfo();
        // Stays null when nothing is stored, and AuthHelp.requestAuth then receives null in place
        // of a cached auth.
        CommonAuthInfo info = null;
        if (authInfo != null) {
            // Copies the stored fields one by one into the library type CommonAuthInfo, the type
            // AuthHelp.requestAuth takes.
            info = new CommonAuthInfo();
            info.setHost(authInfo.getHost());
            info.setAuthAccessToken(authInfo.getAuthAccessToken());
            info.setAuthExpiresIn(authInfo.getAuthExpiresIn());
            info.setAuthStartTime(authInfo.getAuthStartTime());
            info.setCreateTime(authInfo.getCreateTime());
        }

        // The listener is how new auth gets back into the local database: updateDBAuth stores it
        // with GreenDaoHelp.saveAuthInfo, which is what the next getAuth call reads.
        return AuthHelp.requestAuth(AppApplication.getInstance().getApplicationContext(), info, new AuthHelp.AuthUpdateListener() {
            @Override
            public void updateDBAuth(AuthResponse authResponse) {
                GreenDaoHelp.saveAuthInfo(authResponse);
            }

            // Both login callbacks do nothing here; in this flow only updateDBAuth writes
            // anything.
            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String phone, String password) {

            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String phone, String password, String loginCode) {

            }
        });
    }


    //region login
    public static Observable<ResponseData<Profile>> getLogin(Context context, String countryCode, String phone, String pwd) {

        // Read once when getLogin is called and handed to AuthHelp with the country code, phone
        // and password; the stored-preference key is the only source of the push token in this
        // class.
        String pushToken = AppApplication.getInstance().getPreferenceManager().getString("umeng_push_token");

        // 登录需要刷新 refresh_token
        return AuthHelp.requestLogin(context, countryCode, phone, pwd, pushToken, new AuthHelp.AuthUpdateListener() {
            @Override
            public void updateDBAuth(AuthResponse authResponse) {
                GreenDaoHelp.saveAuthInfo(authResponse);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String phone, String password) {
                // Only this three-argument callback stores the session: handLoginInfo saves the
                // phone, password and the tokens from the login response as the current User.
                handLoginInfo(loginResponse, phone, password);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String mail, String password, String codeCode) {

            }
        }).flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {// 获取用户信息
            // Runs after the login reply and uses its fresh access token for the profile request;
            // this result skips ResponseCheckFunction, so callers get the raw ResponseData and
            // must check it themselves.
            @Override
            public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                        .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns a login reply into the stored User that getLoginAuth and refreshToken later read.
     * Long.parseLong throws NumberFormatException if expires_in is null or not a whole number, and
     * then saveUserInfo is never reached.
     */
    public static void handLoginInfo(LoginResponse loginResponse, String phone, String password) {
        String areaPhone = loginResponse.getData().username;
        User user = new User();
        user.setUserAccount(phone);
        user.setUserPwd(password);
        user.setUserId(loginResponse.getData().userid);
        user.setAccessToken(loginResponse.getData().access_token);
        user.setRefresh_token(loginResponse.getData().refresh_token);
        // 提前 10 分钟视为过期
        user.setExpiresIn(Long.parseLong(loginResponse.getData().expires_in) - 10 * 60);
        user.setAvatar(loginResponse.getData().avatar);
        user.setNickName(loginResponse.getData().nickname);
        // The mail field is filled from the reply's username whatever kind of account logged in,
        // while the account field keeps what the caller passed.
        user.setUserMail(loginResponse.getData().username);
        // Start time is in milliseconds since the epoch and marks when the token arrived; the next
        // line stores the same moment again as readable text.
        user.setStartTime(System.currentTimeMillis());
        user.setCreateTime(TimeFormat.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // From here on getLoginAuth sees a signed-in user and checks this token's validity on each
        // call.
        GreenDaoHelp.saveUserInfo(user);

    }
    //endregion

    //region 邮箱登录

    public static Observable<ResponseData<Profile>> getEmailLogin(Context context, String email, String pwd) {

        // Same flow as getLogin, but the credentials are an email address and password with no
        // country code.
        String pushToken = AppApplication.getInstance().getPreferenceManager().getString("umeng_push_token");

        // 登录需要刷新 refresh_token
        return AuthHelp.requestEmailLogin(context, email, pwd, pushToken, new AuthHelp.AuthUpdateListener() {
            @Override
            public void updateDBAuth(AuthResponse authResponse) {
                GreenDaoHelp.saveAuthInfo(authResponse);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String email, String password) {
                // The email address goes into the User account field as well as whatever username
                // the server reports.
                handLoginInfo(loginResponse, email, password);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String mail, String password, String codeCode) {

            }
        }).flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {// 获取用户信息
            @Override
            public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                        .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region 快速登录

    public static Observable<ResponseData<Profile>> getVerifyLogin(Context context, String countryCode,
                                                          String phone,
                                                          String code) {

        // 登录需要刷新 refresh_token
        return AuthHelp.requestVerifyLogin(context, countryCode, phone, code, new AuthHelp.AuthUpdateListener() {
            @Override
            public void updateDBAuth(AuthResponse authResponse) {
                GreenDaoHelp.saveAuthInfo(authResponse);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String phone, String password) {
                // handLoginInfo stores whatever AuthHelp passes here as phone and password; unlike
                // the other two logins, no push token is given to this path.
                handLoginInfo(loginResponse, phone, password);
            }

            @Override
            public void updateLoginDBAuth(LoginResponse loginResponse, String mail, String password, String codeCode) {

            }
        }).flatMap(new Function<LoginResponse, ObservableSource<ResponseData<Profile>>>() {// 获取用户信息
            @Override
            public ObservableSource<ResponseData<Profile>> apply(LoginResponse loginResponse) {

                // Same profile request as the password logins, made with the token from this code
                // login.
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                        .getProfile(ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region Token

    /**
     * 刷新用户的 accessToken
     *
     * @param refreshToken refreshToken
     * @return loginResponse
     */
    public static Observable<LoginResponse> refreshToken(String refreshToken) {

        // Posts the refresh token with getRequestParamsAuth called without a token argument; on
        // success the new tokens are written into the stored User before any subscriber sees them.
        return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class)
                .refreshToken(ParamsDefine.getRequestParamsAuth(), new BodyRefreshToken(refreshToken))
                .flatMap(new Function<ResponseData<RefreshToken>, Observable<LoginResponse>>() {
                    @Override
                    public Observable<LoginResponse> apply(ResponseData<RefreshToken> tokenResponseData) {

                        // A refused refresh is not thrown here: it becomes a LoginResponse with
                        // code 4011, which ResponseCheckFunction below turns into an error.
                        if (tokenResponseData.isSuccessResponse()) {

                            // Read again at refresh time, not when refreshToken was called, so a
                            // user saved in between is the one updated.
                            User userInfo = GreenDaoHelp.getUserInfo();

                            // StartTime is reset to now while ExpiresIn keeps the value set at
                            // login, so the next validity check measures from this refresh.
                            userInfo.setStartTime(System.currentTimeMillis());
                            userInfo.setAccessToken(tokenResponseData.data.access_token);
                            userInfo.setRefresh_token(tokenResponseData.data.getRefreshToken());

                            GreenDaoHelp.saveUserInfo(userInfo);

                            // Emits the new token in the same LoginResponse shape getLoginAuth
                            // uses for a stored token, so callers need not tell a refreshed token
                            // from a stored one.
                            return Observable.just(new LoginResponse(tokenResponseData.data.access_token));
                        }

                        return Observable.just(new LoginResponse("4011", "Login Invalid"));
                    }
                }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Chooses the token a request should carry: with no stored user, or needLogin false, the
     * app-level token from getAuth comes back flagged false; otherwise the user's token from
     * getLoginAuth(), refreshed when isTokenInvalid says so, comes back flagged true. The user
     * check happens at call time, and no schedulers are set here, so the caller's chain decides
     * threads.
     */
    public static Observable<AccessToken> getAccessToken(boolean needLogin) {

        //判断时候登录了
        if (GreenDaoHelp.getUserInfo() == null || !needLogin) {

            // 准备http请求获取auth
            return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<AccessToken>>() {
                @Override
                public Observable<AccessToken> apply(AuthResponse authResponse) {
                    String authAccessToken = authResponse.getData().getAccess_token();

                    // The false flag marks a token that belongs to no signed-in user.
                    return Observable.just(new AccessToken(false, authAccessToken));
                }
            });

        } else {

            // 登录了看看token是否过期了
            return getLoginAuth().flatMap(new Function<LoginResponse, Observable<AccessToken>>() {
                @Override
                public Observable<AccessToken> apply(LoginResponse loginResponse) {

                    String accessToken = loginResponse.getData().access_token;
                    // The true flag marks the signed-in user's token, whether stored or just
                    // refreshed.
                    return Observable.just(new AccessToken(true, accessToken));
                }
            });

        }
    }


    /**
     * Prefers the signed-in user's token whenever a user is stored.
     */
    public static Observable<AccessToken> getAccessToken() {
        return getAccessToken(true);
    }

    /**
     * Defaults to refreshing an invalid token before handing it out.
     */
    public static Observable<LoginResponse> getLoginAuth() {
        return getLoginAuth(false);
    }

    /**
     * Emits the signed-in user's token as a LoginResponse, checking cases in order: no stored user
     * gives code 101000 with an empty message as a normal value, not an error; a valid token, or
     * needAutoRefresh true, gives the stored token as is; an empty refresh token fails through
     * ResponseCheckFunction with 4011; anything else goes to refreshToken.
     */
    public static Observable<LoginResponse> getLoginAuth(boolean needAutoRefresh) {

        // Which branch below is taken depends on the user stored when this method is called, not
        // when the result is subscribed.
        User userInfo = GreenDaoHelp.getUserInfo();

        // 用户没有登录
        if (userInfo == null) {
            return Observable.just(new LoginResponse("101000", ""));
        }

        // 判断当前token是否失效
        if (!userInfo.isTokenInvalid() || needAutoRefresh) {

            // With needAutoRefresh true this branch is taken even for an invalid token, so no
            // refresh request is made; logout calls it that way.
            String accessToken = userInfo.getAccessToken();
            return Observable.just(new LoginResponse(accessToken));
        }

        // 刷新token
        if (TextUtils.isEmpty(userInfo.getRefresh_token())) {
            // 用户退出登录: fails like a refused refresh, so no request goes out with an empty token
            return Observable.just(new LoginResponse("4011", "Login Invalid")).map(new ResponseCheckFunction<>());
        }

        String refreshToken = userInfo.getRefresh_token();

        // The stored User is updated inside refreshToken only once the server accepts the refresh.
        return refreshToken(refreshToken);
    }

    //endregion

    //region 注册

    public static Observable<CodeResponse> sendPhoneCodeForRegist(final Context context, final String countryCode, final
    String phone) {

        // Asks for a registration code by phone under the app-level token; no signed-in user is
        // needed.
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<CodeResponse>>() {
            @Override
            public Observable<CodeResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .sendPhoneCodeForRegist(ParamsDefine.getRequestParamsAuth(authResponse.getData()
                                .getAccess_token()), new CodeBodyData(countryCode, phone));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * Checks the phone code before registering, with the same token path and reply check as
     * sending it.
     */
    public static Observable<BaseResponse> registerPhoneCodeVerify(final Context context, final String countryCode, final
    String phone, final String phoneCode) {
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .registerPhoneCodeVerify(ParamsDefine.getRequestParamsAuth(authResponse.getData()
                                .getAccess_token()), new PhoneCodeVerifyBodyData(countryCode, phone, phoneCode));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * Email form of the registration code; createEmailBodyData builds the body from the address
     * alone.
     */
    public static Observable<CodeResponse> sendEmailCodeForRegist(final Context context, final String mail) {

        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<CodeResponse>>() {
            @Override
            public Observable<CodeResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class).sendEmailCodeForRegist
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                CodeBodyData.createEmailBodyData(mail));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }

    /**
     * Checks the emailed registration code; EmailCodeVerifyBodyData takes the address, then the
     * code.
     */
    public static Observable<BaseResponse> registerEmailCodeVerify(final Context context, final String mail, final String
            emailCode) {

        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class).registerEmailCodeVerify
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new EmailCodeVerifyBodyData(mail, emailCode));

            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * Creates an email account; EmailRegisterBodyData takes mail, pwd, emailCode and referral in
     * that order, which differs from this method's parameter order, and no login happens here.
     */
    public static Observable<BaseResponse> emailRegister(final Context context, final String mail, final String emailCode,
                                                final String pwd, final String referral) {

        return CommonRequestFactory.getAuth().subscribeOn(Schedulers.io()).flatMap(new Function<AuthResponse,
                Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class).emailRegister
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new EmailRegisterBodyData(mail, pwd, emailCode, referral));

            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * RegisterBodyData takes countryCode, account, pwd, code, inviteUser, in a different order
     * from this method's parameters (code before pwd), so keep the two orders apart when editing.
     */
    public static Observable<BaseResponse> register(final Context context, final String countryCode, final String
            account, final String code,
                                           final String pwd, final String inviteUser) {

        return CommonRequestFactory.getAuth().subscribeOn(Schedulers.io()).flatMap(new Function<AuthResponse,
                Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class).getRegister
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new RegisterBodyData(countryCode, account, pwd, code, inviteUser)
                        );
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    // 注册成功后用同一账号立即登录
    public static Observable<LoginResponse> registerNew(final Context context, final String countryCode, final String
            account, final String code, final
                                               String pwd, final String inviteUser) {
        // Registers and then logs in with the same country code, account and password, both
        // requests under the one app-level token fetched at the start; the caller gets the login
        // reply after the outer ResponseCheckFunction.
        return CommonRequestFactory.getAuth().subscribeOn(Schedulers.io()).flatMap(new Function<AuthResponse,
                Observable<LoginResponse>>() {
            @Override
            public Observable<LoginResponse> apply(final AuthResponse authRespone) {
                // authRespone is final so the inner login request can reuse the same token after
                // registration succeeds.
                return RetrofitManager.getCachedService(context, ApiCommon.class).getRegister
                        (ParamsDefine.getRequestParamsAuth(authRespone.getData().getAccess_token()),
                                new RegisterBodyData(countryCode, account, pwd, code, inviteUser)
                        ).subscribeOn(Schedulers.io())
                        // A refused registration ends here with its own error instead of logging in.
                        .map(new ResponseCheckFunction<>()).flatMap
                        (new Function<BaseResponse, Observable<LoginResponse>>
                                () {
                            @Override
                            public Observable<LoginResponse> apply(BaseResponse baseResponse) {

                                // Read at the moment registration succeeds, not when registerNew
                                // is called.
                                String pushToken = AppApplication.getInstance().getPreferenceManager().getString
                                        ("umeng_push_token");

                                // Login goes straight to ApiCommon rather than through AuthHelp,
                                // with this device's id and the push token; because of observeOn
                                // here, the outer ResponseCheckFunction runs on the main thread.
                                return RetrofitManager.getCachedService(context, ApiCommon.class)
                                        .getLogin(ParamsDefine.getRequestParamsAuth(authRespone.getData()
                                                        .getAccess_token()),
                                                new LoginBodyData(countryCode, account, pwd, DeviceInfoUtils
                                                        .getDeviceId(context), pushToken)).observeOn(AndroidSchedulers
                                        .mainThread());
                            }
                        });
            }
        }).map(new ResponseCheckFunction<>());
    }

    //endregion

    //region 重置登录密码

    // 通过电话
    public static Observable<CodeResponse> sendPhoneCodeForForgotPassword(final Context context, final String countryCode,
                                                                 final String phone) {
        // Sends a forgot-password code by phone; only the app-level token is needed, since the
        // user is not signed in.
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<CodeResponse>>() {
            @Override
            public Observable<CodeResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .sendPhoneCodeForForgotPassword(ParamsDefine.getRequestParamsAuth(authResponse.getData()
                        .getAccess_token()), new CodeBodyData(countryCode, phone));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    // 通过邮箱
    public static Observable<BaseResponse> sendEmailCodeForForgotPassword(final Context context, final String email) {
        // Email variant; it emits BaseResponse where the phone variant emits CodeResponse.
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .senEmailCodeForForgotPassword(ParamsDefine.getRequestParamsAuth(authResponse.getData()
                        .getAccess_token()), CodeBodyData.createEmailBodyData(email));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * Checks the reset code sent to a phone, with the app-level token, before a new password is
     * set.
     */
    public static Observable<BaseResponse> getResetPhoneCodeVerify(final Context context, final String countryCode, final
    String mobile, final String verifyCode) {

        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authRespone) {
                return RetrofitManager.getCachedService(context, ApiCommon.class).getResetPhoneCodeVerify
                        (ParamsDefine.getRequestParamsAuth(authRespone.getData().getAccess_token()),
                                new PhoneCodeVerifyBodyData(countryCode, mobile, verifyCode));
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Email form of the reset-code check; the body holds the address and the code.
     */
    public static Observable<BaseResponse> getResetEmailCodeVerify(final Context context, final String email, final String
            verifyCode) {

        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {
                return RetrofitManager.getCachedService(context, ApiCommon.class).getResetEmailCodeVerify
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                new EmailCodeVerifyBodyData(email, verifyCode));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }


    /**
     * Sets a new password for an email account; createEmailFindPwdBodyData builds the body from
     * the address, code and new password.
     */
    public static Observable<BaseResponse> emailRestPassword(final Context context, final String email, final String
            verifyCode, final String pwd) {
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class).getResetEmailPassword
                        (ParamsDefine.getRequestParamsAuth(authResponse.getData().getAccess_token()),
                                FindPwdBodyData.createEmailFindPwdBodyData(email, verifyCode, pwd));
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Phone password reset; FindPwdBodyData takes countryCode, mobile, verifyCode and pwd in that
     * order.
     */
    public static Observable<BaseResponse> restPassword(final Context context, final String countryCode, final String mobile,
                                               final String verifyCode, final String pwd) {

        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(AuthResponse authRespone) {

                return RetrofitManager.getCachedService(context, ApiCommon.class).getResetPassword
                        (ParamsDefine.getRequestParamsAuth(authRespone.getData().getAccess_token()),
                                new FindPwdBodyData(countryCode, mobile, verifyCode, pwd));
            }
        }).map(new ResponseCheckFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region 修改登录密码

    // 通过手机
    public static Observable<CodeResponse> sendPhoneCodeForUpdatePassword(final Context context, final String countryCode, final
    String account) {
        // Unlike the reset flow this needs a signed-in user: getLoginAuth() supplies the user's
        // token, refreshed first when isTokenInvalid says so, and it is wrapped with
        // getRequestParamsAuth.
        return getLoginAuth().flatMap(new Function<LoginResponse, Observable<CodeResponse>>() {
            @Override
            public Observable<CodeResponse> apply(LoginResponse loginResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .sendPhoneCodeForUpdatePassword(ParamsDefine.getRequestParamsAuth(loginResponse.getData()
                                .access_token), new CodeBodyData(countryCode, account));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    public static Observable<BaseResponse> sendEmailCodeForUpdatePassword(final Context context, final String email) {
        return getLoginAuth().flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(LoginResponse loginResponse) {

                // Same ApiCommon request as sendEmailCodeForForgotPassword, but it carries the
                // signed-in user's token in place of the app-level one.
                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .senEmailCodeForForgotPassword(ParamsDefine.getRequestParamsAuth(loginResponse.getData()
                        .access_token), CodeBodyData.createEmailBodyData(email));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    //endregion

    //region 选择登录

    public static Observable<CodeResponse> sendPhoneCodeForLogin(final Context context, final String countryCode, final String
            phone) {

        // Sends the code that getVerifyLogin later uses; only the app-level token is needed, since
        // no user is signed in yet.
        return CommonRequestFactory.getAuth().flatMap(new Function<AuthResponse, Observable<CodeResponse>>() {
            @Override
            public Observable<CodeResponse> apply(AuthResponse authResponse) {

                return RetrofitManager.getCachedService(context, ApiCommon.class)
                        .sendPhoneCodeForLogin(ParamsDefine.getRequestParamsAuth(authResponse.getData()
                                .getAccess_token()), new CodeBodyData(countryCode, phone));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }



    //endregion

    public static Observable<BaseResponse> logout(final Context context) {

        // getLoginAuth(true) hands back the stored token without refreshing it, even when it is
        // invalid, so logging out never starts a refresh request.
        return CommonRequestFactory.getLoginAuth(true).subscribeOn(Schedulers.io()).flatMap(new Function<LoginResponse,
                Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {

                // The token is wrapped by getRequestParamsLogin, and the method sends no body.
                return RetrofitManager.getCachedService(context, ApiCommon.class).logout
                        (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }

    /**
     * Calls terminalOffline with the signed-in user's token, refreshed first when it is invalid.
     */
    public static Observable<BaseResponse> terminalOffline() {

        return CommonRequestFactory.getLoginAuth().flatMap(new Function<LoginResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(LoginResponse loginResponse) throws Exception {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class).terminalOffline
                        (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));
            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }

    /**
     * Fetches the PadLoginState for the signed-in user, using the same token path and reply check
     * as terminalOffline.
     */
    public static Observable<ResponseData<PadLoginState>> terminalStatus() {

        return CommonRequestFactory.getLoginAuth().flatMap(new Function<LoginResponse, Observable<ResponseData<PadLoginState>>>() {
            @Override
            public Observable<ResponseData<PadLoginState>> apply(LoginResponse loginResponse) throws Exception {
                return RetrofitManager.getCachedService(AppApplication.getInstance(), ApiCommon.class).terminalStatus
                        (ParamsDefine.getRequestParamsLogin(loginResponse.getData().access_token));

            }
        }).map(new ResponseCheckFunction<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }
}
