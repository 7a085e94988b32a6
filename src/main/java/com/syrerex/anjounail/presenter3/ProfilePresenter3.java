/*
 * Updates the profile's industry and loads the list of professions, reporting to callbacks. Both
 * requests use AnjouRequestFactory and subscribe with an MRequestSubscriber bound to the view's
 * activity, with true as the second argument. Neither overrides onAccessTokenTimeout, so a token
 * timeout is left to the base subscriber.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class ProfilePresenter3<T extends MBaseImpl> extends MBasePresenter {

    public ProfilePresenter3(T mImpl) {
        super(mImpl);
    }

    /**
     * Only industryId and industry are set on the body; the other BodyModifyProfile fields are not
     * touched here.
     */
    public void modifyIndustry(String id, String industry, final AdapterListeners.FinishCallback callback) {
        BodyModifyProfile body = new BodyModifyProfile();
        body.industryId = id;
        body.industry = industry;

        AnjouRequestFactory.modifyProfile(body).subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), true) {
            @Override
            public void onNoConnectNetwork() {
                // This override only calls super, so behaviour matches the base subscriber.
                super.onNoConnectNetwork();
            }

            @Override
            public void onSuccess(BaseResponse response) {

                if (callback != null) {
                    // The callback gets null in both outcomes; success or failure is told only by
                    // which method is called.
                    callback.onFinishSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {

                // The base error handling runs before the callback hears of the failure.
                super.onError(e);

                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }
        });
    }

    public void loadProfessions(final SuccessCallback<List<DataBean>> successCallback) {

        AnjouRequestFactory.getProfession().subscribe(new MRequestSubscriber<ResponseData<List<DataBean>>>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(ResponseData<List<DataBean>> response) {

                if (successCallback != null) {
                    // response.data is passed as it arrives, null included; with no onError
                    // override, successCallback is not called on failure.
                    successCallback.onSuccess(response.data);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }
}
