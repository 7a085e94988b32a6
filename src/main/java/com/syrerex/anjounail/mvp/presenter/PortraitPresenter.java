/*
 * Sends a BodySeg to the portrait-separation request and passes the returned ArithData, or a
 * failure, to a ResultCallback. Unlike its sibling presenters, its view type is bounded only by
 * MvpView, yet it still reads the activity from mImpl for the subscriber. An expired access token
 * makes it resend the same body with the same callback.
 */
package com.syrerex.anjounail.mvp.presenter;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodySeg;
import com.syrerex.anjounail.Api.AResponse.model.ArithData;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

/**
 * DIY editor: cuts the person out of an uploaded picture (body segmentation).
 */
public class PortraitPresenter<T extends MvpView> extends MBasePresenter<T> {

    public PortraitPresenter(T impl) {
        super(impl);
    }

    public void separatePortrait(BodySeg body, ResultCallback<ArithData> callback) {
        AnjouRequestFactory.portraitSeparate(body).subscribe(
                new MRequestSubscriber<ResponseData<ArithData>>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        // Retries with the same body and callback. This override reports nothing
                        // to the caller itself.
                        separatePortrait(body, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<ArithData> data) {
                        // A reply without a body or ArithData is a failure with an empty code and
                        // message. A null callback silences every outcome.
                        if (data != null && data.data != null && callback != null) {
                            callback.onSuccess(data.data);
                        } else if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the callback hears of the failure.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }
                }
        );
    }
}
