/*
 * Loads a label list and reports it through a FinishCallback. onReply posts nothing; it requests
 * the labels through AnjouRequestFactory.getLabelList.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.LabelList.LabelListBody;
import com.syrerex.anjounail.Api.LabelList.LabelListResponse;
import com.syrerex.anjounail.Presenter.Community.request.ReplyCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

public class LabelListPresenter<T extends MBaseImpl> extends MBasePresenter implements ReplyCallback {


    public LabelListPresenter(MvpView mImpl) {
        super(mImpl);
    }

    @Override
    public void onReply(final FinishCallback callback) {
        // The body always carries the same fixed code, so every call asks for the same list
        // whatever the caller.
        LabelListBody body = new LabelListBody("B03B06");
        AnjouRequestFactory.getLabelList(body).subscribe(new MRequestSubscriber<LabelListResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(LabelListResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The base subscriber handles the error first; the callback then gets null, not
                // the exception.
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                // A lost connection goes only to the base subscriber; the callback is not called
                // here.
                super.onNoConnectNetwork();
            }
        });
    }
}
