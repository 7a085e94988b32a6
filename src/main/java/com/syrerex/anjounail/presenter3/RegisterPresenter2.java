/*
 * Presenter that registers a new account through CommonRequestFactory rather than
 * AnjouRequestFactory. register sends the normal registration request; if the subscriber reports
 * an access-token timeout, it falls back to registerNew with the same arguments, and registerNew
 * does the same for its own timeouts. Both pass the server response to a SuccessCallback and let
 * ResponseSubscriber show error messages, with no failure callback.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class RegisterPresenter2<T extends MBaseImpl> extends MBasePresenter<T> {

    public RegisterPresenter2(T impl) {
        super(impl);
    }

    //正常 注册
    public void register(String account, String cipher, final String verifyCode,
                                    final String nickname, final String sex, final SuccessCallback<BaseResponse> resultCallback) {
        // The factory takes nickname before verifyCode, the reverse of this method's parameter
        // order, so the two must not be swapped when this call is edited.
        CommonRequestFactory.register(mImpl.getContext(), account, cipher, nickname, verifyCode, sex)
                .subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
                    @Override
                    public boolean shouldShowErrorMessage() {
                        // Returning true asks ResponseSubscriber to display errors itself, since
                        // the caller gets no failure callback.
                        return true;
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // A token timeout is handled by starting registerNew with the same values;
                        // resultCallback is carried along, so the caller is told only once a later
                        // request succeeds.
                        registerNew(account, cipher, verifyCode, nickname, sex, resultCallback);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(baseResponse);
                        }
                    }
                });
    }

    //重新注册
    public void registerNew(String account, String cipher, final String verifyCode,
                                         final String nickname, final String sex, final SuccessCallback<BaseResponse> resultCallback) {
        // Same argument order as in register: nickname comes before verifyCode in the factory
        // call.
        CommonRequestFactory.registerNew(mImpl.getContext(), account, cipher, nickname, verifyCode, sex)
                .subscribe(new ResponseSubscriber<LoginResponse>(mImpl.getActivity()) {
                    @Override
                    public boolean shouldShowErrorMessage() {
                        return true;
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // Each further timeout starts another registerNew with the same arguments,
                        // with no limit on how many times this repeats.
                        registerNew(account, cipher, verifyCode, nickname, sex, resultCallback);
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        if (resultCallback != null) {
                            // A LoginResponse is passed where the callback expects a BaseResponse,
                            // which compiles only because LoginResponse is a BaseResponse subtype.
                            resultCallback.onSuccess(loginResponse);
                        }
                    }
                });
    }

}
