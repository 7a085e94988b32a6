/*
 * Presenter that loads one page of message notices for an id, implementing RangeCountCallback.
 * Despite the name countRange, it counts nothing itself: it hands the whole MessageNoticeResponse
 * to a FinishCallback on success, and null on error after the base handling.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeBody;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.RangeCountCallback;

public class MessageNoticePresenter<T extends MBaseImpl> extends MBasePresenter implements RangeCountCallback {

    public MessageNoticePresenter(T impl) {
        super(impl);
    }

    @Override
    public void countRange(int id, int page, final FinishCallback callback) {
        // The id and page go into a MessageNoticeBody in that order, and the typed response is
        // passed to the callback as received.
        AnjouRequestFactory.getMessageNotice(new MessageNoticeBody(id,page)).subscribe(new MRequestSubscriber<MessageNoticeResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(MessageNoticeResponse messageNoticeResponse) {
                if(callback != null){
                    callback.onFinishSuccess(messageNoticeResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, onFinishFail is called with null; a missing
                // network calls neither callback method.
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
