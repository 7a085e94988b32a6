/*
 * Sends verification codes by email or phone and resets a password, with the isRest flag choosing
 * between the update-password and forgot-password endpoints. Both code senders follow one pattern:
 * pick the request, show the loading dialog on the UI thread, subscribe with MRequestSubscriber,
 * then hide the dialog on success, error or token timeout. resetPassword shows no dialog and
 * checks each response through ResponseCheckFunction. It also sets its own schedulers, running the
 * request on the IO scheduler and delivering results on the Android main thread.
 */
package com.syrerex.anjounail.presenter3;

import android.app.Activity;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseCheckFunction;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class PasswordPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public PasswordPresenter(T mImpl) {
        super(mImpl);
    }

    public void sendEmailCode(final String email, final boolean isRest, final SuccessCallback<BaseResponse> callback) {
        io.reactivex.Observable<BaseResponse> observable;
        // isRest false selects the update-password request and true selects the forgot-password
        // one; both take the view's context and the email.
        if (!isRest) {
            observable = CommonRequestFactory.sendEmailCodeForUpdatePassword(mImpl.getContext(), email);
        } else {
            observable = CommonRequestFactory.sendEmailCodeForForgotPassword(mImpl.getContext(), email);
        }

        // runOnUiThread keeps the dialog call on the UI thread whatever thread this method runs
        // on; if already on the UI thread, the dialog is shown at once.
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });

        // Subscribes to the observable as the factory built it, with no subscribeOn or observeOn
        // here, unlike resetPassword below.
        observable.subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {

            @Override
            public void onSuccess(BaseResponse response) {
                // The callback runs before the hide is posted, on whatever thread delivers
                // onSuccess.
                if (callback != null) {
                    callback.onSuccess(response);
                }

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

                // The base error handling runs first, then the dialog is hidden so it does not
                // stay on screen after a failure; the callback is not told of the error.
                super.onError(e);

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onAccessTokenTimeout() {

                // Calls sendEmailCode again with the same arguments, which posts its own show of
                // the dialog, then posts a hide for this attempt.
                sendEmailCode(email, isRest, callback);

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public boolean shouldShowErrorMessage() {
                // Returning true lets the subscriber show an error message for this request.
                return true;
            }
        });
    }

    /**
     * Follows the same flow as sendEmailCode but for a phone number, passing code along to the
     * request and delivering a CodeResponse to the callback.
     */
    public void sendPhoneCode(final String phone, final String code, final boolean isRest, final SuccessCallback<CodeResponse> callback) {
        io.reactivex.Observable<CodeResponse> observable;
        if (!isRest) {
            observable = CommonRequestFactory.sendPhoneCodeForUpdatePassword(mImpl.getContext(), phone, code);
        } else {
            observable = CommonRequestFactory.sendPhoneCodeForForgotPassword(mImpl.getContext(), phone, code);
        }

        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });

        observable.subscribe(new MRequestSubscriber<CodeResponse>(mImpl.getActivity(), false) {

            @Override
            public void onSuccess(CodeResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onAccessTokenTimeout() {

                // Repeats the phone request with the same arguments, then posts the hide for this
                // attempt.
                sendPhoneCode(phone, code, isRest, callback);

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }

    /**
     * Uses the supplied activity rather than the presenter's view and reports both outcomes
     * through a ResultCallback. callback must be non-null, since both onSuccess and onError call
     * it without a check.
     */
    public void resetPassword(final Activity activity, final String phone,
                              final String password,
                              final String passwordCheck,
                              final String code,
                              final ResultCallback<BaseResponse> callback) {

        final io.reactivex.Observable<BaseResponse> observable = CommonRequestFactory.restPassword(activity, phone, password, passwordCheck, code);

        // If ResponseCheckFunction throws while mapping a response, RxJava routes the throwable to
        // onError instead of onSuccess.
        observable.map(new ResponseCheckFunction<BaseResponse>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MRequestSubscriber<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);

                        // Failure is reported with two empty strings, so callers get no code or
                        // message from this path.
                        callback.onFailed("", "");
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // Repeats the whole reset with the same arguments; no loading dialog is
                        // involved.
                        resetPassword(activity, phone, password, passwordCheck, code, callback);
                    }

                });
    }
}
