/*
 * Fetches the machine's GPS position as a LatLng and hands it to a SuccessCallback. An expired
 * access token makes the subscriber call loadMachineGps again with the same callback, and errors
 * are kept from showing a message.
 */
package com.syrerex.anjounail.Presenter.Community;

import android.os.Handler;

import androidx.annotation.Keep;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.UI.AI.API.AResponse.LatLng;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

@Keep
public class FoundPresenter<T extends MBaseImpl> extends MBasePresenter {
    /**
     * Created with the constructing thread's Looper, so the presenter must be built on a thread
     * that has one.
     */
    private Handler mHandler = new Handler();

    public FoundPresenter(MvpView mImpl) {
        super(mImpl);
    }

    public void loadMachineGps(SuccessCallback<LatLng> successCallback) {
        AnjouRequestFactory
                .loadMachineGps()
                .subscribe(new ResponseSubscriber<ResponseData<LatLng>>(mImpl.getActivity(), false) {

                    @Override
                    public void onAccessTokenTimeout() {
                        // No retry count is kept, so each token timeout starts another full
                        // request.
                        FoundPresenter.this.loadMachineGps(successCallback);
                    }

                    @Override
                    public void onSuccess(ResponseData<LatLng> latLngResponseData) {
                        // A null response is dropped without telling the caller; successCallback
                        // itself is not null-checked.
                        if (latLngResponseData != null) {
                            successCallback.onSuccess(latLngResponseData.data);
                        }
                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }
                });
    }
}
