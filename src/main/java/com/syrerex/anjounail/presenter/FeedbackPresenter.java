/*
 * Submits user feedback through AnjouRequestFactory. A token timeout resubmits with the same body
 * and callback. The result, or a blank failure, reaches an optional ResultCallback.
 */
package com.syrerex.anjounail.presenter;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodyFeedback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

public class FeedbackPresenter<T extends MBaseImpl> extends MBasePresenter {
    public FeedbackPresenter(MvpView mImpl) {
        super(mImpl);
    }

    public void submitFeedback(BodyFeedback body, ResultCallback<BaseResponse> callback) {
        AnjouRequestFactory.addFeedback4Fr(body).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                // Resubmits the same body; each timeout leads to one more attempt.
                submitFeedback(body, callback);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first. Every error then reaches the callback, with
                // empty code and message.
                super.onError(e);
                if (callback != null) {
                    callback.onFailed("", "");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A null callback lets the submission run without reporting back.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }
}
