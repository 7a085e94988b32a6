/*
 * Presenter that loads one page of message-board entries for an id, implementing RangeScanCallback
 * with a single method. scanRange builds a MessageBroadBody from id and page, subscribes through
 * MRequestSubscriber, and passes the MessageBroadResponse to the FinishCallback on success or null
 * on error.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadBody;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.RangeScanCallback;

public class MessageBroadPresenter<T extends MBaseImpl> extends MBasePresenter implements RangeScanCallback {

    public MessageBroadPresenter(T impl) {
        super(impl);
    }

    @Override
    public void scanRange(int id, int page, final FinishCallback callback) {
        AnjouRequestFactory.getMessageBroad(new MessageBroadBody(id,page)).subscribe(new MRequestSubscriber<MessageBroadResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(MessageBroadResponse messageBroadResponse) {
                if(callback != null){
                    callback.onFinishSuccess(messageBroadResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base onError runs before the callback is told; the Throwable itself is
                // dropped.
                super.onError(e);
                if(callback != null){
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                // When there is no network only the base handling runs, and the callback gets
                // neither success nor failure.
                super.onNoConnectNetwork();
            }
        });
    }

}
