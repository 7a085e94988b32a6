/*
 * Deletes comment replies, pages through comment reply messages and updates a reply message with
 * an is_read value for an album, each as one AnjouRequestFactory request. Every request uses a
 * ResponseSubscriber bound to the view's activity with the subscriber's error message turned off.
 * On access-token timeout, each calls the same method again with the same arguments. Null
 * responses are dropped without calling back, and only loadCommentReplyMessages reports failures,
 * through ResultCallback.onFailed.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class ReplyPresenter<T extends MBaseImpl> extends MBasePresenter {

    public ReplyPresenter(T mImpl) {
        super(mImpl);
    }

    public void deleteCommentReply(final String commentId, final SuccessCallback<BaseResponse> callback) {
        AnjouRequestFactory.deleteAlbumsCommentReply(commentId).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {

            @Override
            public void onSuccess(BaseResponse response) {

                // A null response is ignored; a non-null one is passed on without checking its
                // status.
                if (response != null) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Sends the same delete again for the same commentId.
                deleteCommentReply(commentId, callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }
        });
    }

    /**
     * offset and limit go straight to the request, so the caller chooses where the page starts and
     * how long it is.
     */
    public void loadCommentReplyMessages(final int offset, final int limit, final ResultCallback<List<CommentMessage>> callback) {
        AnjouRequestFactory.getAlbumsCommentReplyMessages(offset, limit).subscribe(new ResponseSubscriber<ResponseData<List<CommentMessage>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<CommentMessage>> response) {
                // A null response or null data gets neither onSuccess nor onFailed, so the caller
                // gets no answer in that case; an empty list is still delivered.
                if (response != null && response.data != null) {
                    if (callback != null) {
                        callback.onSuccess(response.data);
                    }
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Repeats the page request with the same offset and limit.
                loadCommentReplyMessages(offset, limit, callback);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);

                // callback must be non-null for this path, which calls onFailed with two empty
                // strings after the base error handling.
                callback.onFailed("", "");
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }
        });
    }

    public void updateReplyMessage(final String replyId, final int albumId, final int is_read,
                                   final SuccessCallback<BaseResponse> callback,
                                   final boolean fetchInResultThread) {

        // fetchInResultThread is passed as the subscriber's second constructor argument, where the
        // other requests in this presenter pass false.
        AnjouRequestFactory.updateAlbumsReplyMessage(replyId, albumId, is_read).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), fetchInResultThread) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // The retry keeps fetchInResultThread, so the new attempt uses the same subscriber
                // setting.
                updateReplyMessage(replyId, albumId, is_read, callback, fetchInResultThread);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }
        });
    }
}
