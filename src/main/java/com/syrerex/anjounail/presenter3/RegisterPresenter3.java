/*
 * Verifies invite codes and registers accounts by email or by mobile number, each through one
 * CommonRequestFactory request. All three methods share a pattern: subscribe with a
 * ResponseSubscriber on the view's activity and pass the successful result to an optional
 * callback. They re-issue the same call on access-token timeout and let the subscriber show error
 * messages. Failures never reach the callbacks, since only onSuccess calls them.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class RegisterPresenter3<T extends MBaseImpl> extends MBasePresenter<T> {

    public RegisterPresenter3(T mImpl) {
        super(mImpl);
    }

    /**
     * The callback receives only response.data, the string payload of the verification, not the
     * whole response.
     */
    public void verifyInviteCode(final String inviteCode, final SuccessCallback<String> callback) {
        CommonRequestFactory.inviteCodeVerify(inviteCode).subscribe(new ResponseSubscriber<ResponseData<String>>(mImpl.getActivity()) {
            @Override
            public void onSuccess(ResponseData<String> response) {
                if (callback != null) {
                    callback.onSuccess(response.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Re-issues the verification with the same code and callback, so each timeout
                // starts a new request.
                verifyInviteCode(inviteCode, callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                // Returning true lets the subscriber show an error message when verification
                // fails.
                return true;
            }
        });
    }

    public void registerByEmail(final String email,
                                final String code,
                                final String password,
                                final String nickname,
                                final SuccessCallback<BaseResponse> callback) {

        // The factory takes email, password, code, nickname, so code and password swap places
        // relative to this method's parameters; keep that order when editing.
        CommonRequestFactory.emailRegister(mImpl.getContext(), email, password, code, nickname).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Repeats the email registration with the same arguments.
                registerByEmail(email, code, password, nickname, callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }

    public void register(final String mobile, final String verifyCode, final String password,
                         final String nickname, final String inviteCode,
                         final SuccessCallback<BaseResponse> callback) {

        // The factory receives mobile, verifyCode, nickname, password, inviteCode, with nickname
        // before password, unlike this method's parameter list.
        CommonRequestFactory.register(mImpl.getContext(), mobile, verifyCode, nickname, password, inviteCode).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Repeats the mobile registration with the same arguments, invite code included.
                register(mobile, verifyCode, password, nickname, inviteCode, callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }
}
