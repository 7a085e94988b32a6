/*
 * Fetches a broad-detail record for a string key and forwards the result to a FinishCallback,
 * fulfilling the KeyedCallbackSender contract.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailBody;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.KeyedCallbackSender;

public class BroadDetailPresenter<T extends MBaseImpl> extends MBasePresenter implements KeyedCallbackSender {


    public BroadDetailPresenter(MvpView view) {
        super(view);
    }



    @Override
    public void fetchByKey(String key, final FinishCallback finishCallback) {
        // The key is wrapped in a BroadDetailBody to form the request body.
        BroadDetailBody broadDetailBody=new BroadDetailBody(key);
        AnjouRequestFactory.getBroadDetail(broadDetailBody).subscribe(new MRequestSubscriber<BroadDetailResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(BroadDetailResponse response) {
                if(finishCallback!=null){
                    // On success the whole BroadDetailResponse is passed to the callback.
                    finishCallback.onFinishSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the callback gets onFinishFail with null, so no
                // error detail reaches the caller.
                super.onError(e);
                if(finishCallback!=null){
                    finishCallback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                // Only the base no-network handling runs; the finish callback is not called from
                // this path.
                super.onNoConnectNetwork();

            }
        });
    }
}
