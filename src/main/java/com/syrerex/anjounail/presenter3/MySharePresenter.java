/*
 * Presenter that loads a user's shared images in a window given by start and offset. getMyShare
 * posts a BodyMyShare through AnjouRequestFactory and, on success, hands only the data list from
 * the ResponseData wrapper to a ResultCallback.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodyMyShare;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class MySharePresenter<T extends MBaseImpl> extends MBasePresenter {
    public MySharePresenter(T impl) {
        super(impl);
    }

    /**
     * start and offset go into BodyMyShare exactly as given and are not checked here.
     */
    public void getMyShare(String userId, int start, int offset, final ResultCallback<List<ImageUrl>> callback) {
        AnjouRequestFactory.getMyShare(new BodyMyShare(userId,start,offset))
                .subscribe(new MRequestSubscriber<ResponseData<List<ImageUrl>>>(mImpl.getActivity(),true) {
                    @Override
                    public void onSuccess(ResponseData<List<ImageUrl>> listResponseData) {
                        if(callback != null){
                            // Only the data field of the wrapper reaches the callback; the rest of
                            // the ResponseData is dropped.
                            callback.onSuccess(listResponseData.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, onFailed is called with two empty strings, so
                        // the callback gets none of the Throwable's details; with no
                        // onNoConnectNetwork override, that case runs only the inherited
                        // behaviour.
                        super.onError(e);
                        if(callback != null){
                            callback.onFailed("","");
                        }
                    }
                });

    }
}
