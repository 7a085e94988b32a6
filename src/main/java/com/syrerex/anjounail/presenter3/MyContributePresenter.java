/*
 * Presenter that fetches one page of a user's contributions, implementing RangeQueryCallback.
 * queryRange packs uid, id and page into a MyContributeBody, and the subscriber forwards the
 * MyContributeResponse to a FinishCallback on success or null on error; the no-network case is
 * left to the base subscriber.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.MyContribute.MyContributeBody;
import com.syrerex.anjounail.Api.MyContribute.MyContributeResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.RangeQueryCallback;

public class MyContributePresenter<T extends MBaseImpl> extends MBasePresenter implements RangeQueryCallback {
    public MyContributePresenter(T impl) {
        super(impl);
    }

    @Override
    public void queryRange(String uid, int id, int page, final FinishCallback callback) {
        // Unlike the other range presenters here, the request also carries a uid, so the caller
        // chooses which user's contributions are listed.
        AnjouRequestFactory.getMyContribute(new MyContributeBody(uid,id,page)).subscribe(new MRequestSubscriber<MyContributeResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(MyContributeResponse myContributeResponse) {
                if(callback != null){
                    callback.onFinishSuccess(myContributeResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first; the callback always gets null, never the error.
                super.onError(e);
                if(callback != null){
                    callback.onFinishFail(null);
                }

            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }
}
