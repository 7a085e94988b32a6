/*
 * Sends a reply to a comment and reports the outcome through a callback. submitPost packs its four
 * strings into a ReplyCommentBody, subscribes to the request built by AnjouRequestFactory, and
 * passes the whole response or a failure to the FinishCallback, which may be null.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.ReplyComment.ReplyCommentBody;
import com.syrerex.anjounail.Api.ReplyComment.ReplyCommentResponse;
import com.syrerex.anjounail.Presenter.Community.request.PostSubmitRequests;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

public class CommentReplyPresenter<T extends MBaseImpl> extends MBasePresenter implements PostSubmitRequests {

    public CommentReplyPresenter(MvpView mImpl) {
        super(mImpl);
    }

    @Override
    public void submitPost(String target_type, String target_id, String content, String pictures, final FinishCallback callback) {
        ReplyCommentBody body = new ReplyCommentBody(target_type,target_id,content,pictures);
        AnjouRequestFactory.commentReply(body).subscribe(new MRequestSubscriber<ReplyCommentResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(ReplyCommentResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The base subscriber's error handling runs before the callback hears of the
                // failure, and the callback receives null rather than the exception.
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            // Only the base subscriber handles a lost connection here; this override does not call
            // the callback.
            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }
}
