/*
 * Runs account requests for registration and password reset through CommonRequestFactory and
 * reports each outcome to a callback passed in by the caller. Each method builds one request and
 * subscribes an anonymous subscriber to it. On an access-token timeout, each method calls itself
 * again with the same arguments, so the whole request is sent anew. The code-sending method wraps
 * its request in a loading dialog, which it shows and hides on the UI thread through mImpl's
 * activity. The two password resets move the work to the IO scheduler and observe on the main
 * thread, while the register calls subscribe to the observables as the factory returns them.
 */
package com.syrerex.anjounail.presenter3;

import android.app.Activity;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class AccountPresenter<T extends MBaseImpl> extends MBasePresenter<T> {


    public AccountPresenter(T view) {
        super(view);
    }

    /**
     * Posting through runOnUiThread lets the dialog appear even when this is called off the main
     * thread; only after that is the registration code requested for areaCode and phone.
     */
    public void sendRegisterPhoneCode(final String areaCode,final String phone,final SuccessCallback<CodeResponse> callback){
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendPhoneCodeForRegist(mImpl.getContext(),areaCode,phone).subscribe(new MRequestSubscriber<CodeResponse>(mImpl.getActivity(),false){
            @Override
            public void onSuccess(CodeResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                    mImpl.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImpl.hideLoadingDialog();
                        }
                    });
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                sendRegisterPhoneCode(areaCode,phone,callback);
            }

            @Override
            public void onFail(Throwable e) {
                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }


        });
    }

    /**
     * Resets a password using an email code. The callback is called without a null check in both
     * success and error, so callers must pass one.
     */
    public void resetEmailPassword(final Activity activity,
                              final String email,
                              final String newPassword,
                              final String code,
                              final ResultCallback<BaseResponse> callback){
        // ResponseCheckFunction maps each response before the subscriber sees it. subscribeOn(io)
        // runs the request off the main thread and observeOn(mainThread) delivers the results on
        // it, so the callback may touch views.
        CommonRequestFactory.emailRestPassword(activity,email,newPassword,code).map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MRequestSubscriber<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the caller gets onFailed with two empty
                // strings, so no code or message reaches it.
                super.onError(e);
                callback.onFailed("","");
            }

            @Override
            public void onAccessTokenTimeout() {
                // A timeout repeats the reset with the same email, password and code.
                resetEmailPassword(activity,email,newPassword,code,callback);
            }
        });
    }

    /**
     * Same flow as resetEmailPassword, keyed by area code and phone instead of an email; the
     * callback again must be non-null.
     */
    public void resetPhonePassword(final Activity activity,
                              final String areaCode,
                              final String phone,
                              final String newPassword,
                              final String code,
                              final ResultCallback<BaseResponse> callback){
        CommonRequestFactory.restPassword(activity,areaCode,phone,newPassword,code).map(new ResponseCheckFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MRequestSubscriber<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onFailed("","");
            }

            @Override
            public void onAccessTokenTimeout() {
                resetPhonePassword(activity,areaCode,phone,newPassword,code,callback);
            }
        });
    }

    public void registerByEmail(final String userName, final String pwd,final String email, final String phoneCode,final SuccessCallback<BaseResponse> callback){
        // The factory takes its arguments as userName, email, pwd, phoneCode, which differs from
        // this method's parameter order.
        CommonRequestFactory.emailRegister(mImpl.getContext(),userName,email,pwd,phoneCode).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                registerByEmail(userName,pwd,email,phoneCode,callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }

    public void registerByPhone(final String userName, final String pwd,final String areaCode,final String phone, final String phoneCode,final SuccessCallback<BaseResponse> callback){
        // Here the factory order is userName, pwd, phone, areaCode, phoneCode: phone comes before
        // areaCode, the reverse of this method's parameters.
        CommonRequestFactory.register(mImpl.getContext(),userName,pwd,phone,areaCode,phoneCode).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                registerByPhone(userName,pwd,areaCode,phone,phoneCode,callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }

    /**
     * 注册新接口
     */
    public void registerNewAccount(final String userName, final String pwd,final String areaCode,final String phone, final String phoneCode,final SuccessCallback<BaseResponse> callback){
        // Subscribes for a LoginResponse yet hands it to a BaseResponse callback, which compiles
        // only because LoginResponse is a BaseResponse subtype; a caller that needs the login
        // fields must cast.
        CommonRequestFactory.registerNew(mImpl.getContext(),userName,pwd,phone,areaCode,phoneCode).subscribe(new ResponseSubscriber<LoginResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                registerNewAccount(userName,pwd,areaCode,phone,phoneCode,callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }
}
