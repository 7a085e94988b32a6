/*
 * Request subscriber that fills in the base ResponseSubscriber with the host activity and optional
 * loading and thread-switch flags. An expired access token is only logged. After the base handling
 * runs, any error that is not an ApiException is reported through onNoConnectNetwork.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;

import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

public abstract class MRequestSubscriber<T> extends ResponseSubscriber<T> {

    /**
     * This constructor turns the loading indicator on.
     */
    public MRequestSubscriber(Activity context) {
        super(context, true);

    }
    public MRequestSubscriber(Activity context,boolean isShowloading) {
        super(context, context, isShowloading, "");
    }
    public MRequestSubscriber(Activity context, boolean isShowLoading, boolean isSwitchThread) {
        super(context, context, isShowLoading, isSwitchThread, "");
    }

    @Override
    public void onAccessTokenTimeout() {
        Logger.log("requestPhoneCode no Auth", LogLevel.REQUEST);
    }

    @Override
    public void onError(Throwable t) {
        // The base handling runs first. Only non-API failures, such as transport errors, take the
        // no-connection path.
        super.onError(t);
        boolean isApiException = t instanceof ApiException;
        if(!isApiException) {
            onNoConnectNetwork();
        }
    }
}
