/*
 * Wraps two topic requests for a view: postComment sends a topic reply with three id strings and a
 * picture file, and deleteImage sends a topic favorite request for one id. Both subscribe through
 * an MRequestSubscriber bound to the view's activity and report to an optional FinishCallback.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.ReplyTopic.ReplyTopicResponse;
import com.syrerex.anjounail.Api.TopicFavorite.TopicFavoriteBody;
import com.syrerex.anjounail.Api.TopicFavorite.TopicFavoriteResponse;
import com.syrerex.anjounail.Presenter.Community.request.ImageSaveRequests;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.io.File;

public class TopicPresenter<T extends MBaseImpl> extends MBasePresenter implements ImageSaveRequests {

    public TopicPresenter(MvpView mImpl) {
        super(mImpl);
    }

    @Override
    public void postComment(String target_type,String target_id,String target_action_id,File picture,final FinishCallback callback) {
        // The File is handed on as given; the response passed to the callback is the full
        // ReplyTopicResponse.
        AnjouRequestFactory.topicReply(target_type,target_id,target_action_id,picture).subscribe(new MRequestSubscriber<ReplyTopicResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(ReplyTopicResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Base error handling runs before the callback, which gets null rather than the
                // exception.
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                // Lost connections are left to the base subscriber; this override does not call
                // the callback.
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public void deleteImage(String id, final FinishCallback callback) {
        // The id is wrapped in a TopicFavoriteBody and sent as a favorite request; nothing is
        // deleted locally, and the TopicFavoriteResponse is forwarded on success.
        TopicFavoriteBody body = new TopicFavoriteBody(id);
        AnjouRequestFactory.topicFavorite(body).subscribe(new MRequestSubscriber<TopicFavoriteResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(TopicFavoriteResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (callback != null) {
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
