/*
 * Sends profile edits and loads the region list through AnjouRequestFactory, reporting each
 * outcome to a callback that may be null.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class ProfilePresenter<T extends MBaseImpl> extends MBasePresenter {
    public ProfilePresenter(T view) {
        super(view);
    }


    /**
     * Sends a BodyModifyProfile with only the city set. Success and failure both report null to
     * finishCallback, so the caller learns only which outcome occurred.
     */
    public void modifyCity(String key,String city,final FinishCallback finishCallback){
        BodyModifyProfile profile=new BodyModifyProfile();
        profile.city=city;
        // The subscriber calls super.onError before notifying the caller, so the base error
        // handling still runs.
        AnjouRequestFactory.modifyProfile(profile).subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(),true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(finishCallback!=null){
                    finishCallback.onFinishFail(null);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if(finishCallback!=null){
                    finishCallback.onFinishSuccess(null);
                }
            }
        });
    }

    public void loadRegions(final SuccessCallback<List<DataBean>> callback){
        // Only success is overridden here: on success the list inside response.data is passed on,
        // while failures get the base subscriber's handling and the callback hears nothing.
        AnjouRequestFactory.getRegion().subscribe(new MRequestSubscriber<ResponseData<List<DataBean>>>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(ResponseData<List<DataBean>> response) {
                if(callback!=null){
                    callback.onSuccess(response.data);
                }
            }
        });
    }
}
