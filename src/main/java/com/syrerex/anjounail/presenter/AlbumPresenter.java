/*
 * Sends album-related requests for an MVP view and hands the results to an optional
 * SuccessCallback. Each public method builds its request through AnjouRequestFactory and
 * subscribes with a ResponseSubscriber created from the view's activity. On an access-token
 * timeout, each method calls itself again with the same arguments, so the whole request is
 * re-issued. The callback is invoked only from onSuccess, so other errors are left to
 * ResponseSubscriber's own handling. The methods share no state beyond the view held by the base
 * presenter and can be called in any order.
 */
package com.syrerex.anjounail.presenter;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyAlbumDetail;
import com.syrerex.anjounail.Api.ABody.BodyCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class AlbumPresenter<T extends MBaseImpl> extends MBasePresenter {

    /**
     * The view passed here is kept by the base presenter as mImpl, and every subscriber below
     * takes its activity from it.
     */
    public AlbumPresenter(MvpView mImpl) {
        super(mImpl);
    }

    public void reportCommentReply(final BodyCommentReport report, final SuccessCallback<BaseResponse> successCallback) {
        AnjouRequestFactory.addAlbumsCommentReplyComplaint(report).subscribe(
                new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                // Re-sends the same complaint body with the same callback, so a later successful
                // attempt still reports to the original caller.
                reportCommentReply(report, successCallback);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A null callback makes this a fire-and-forget request; the complaint is still
                // sent.
                if (successCallback != null) {
                    successCallback.onSuccess(response);
                }
            }
        });
    }

    public void loadAlbumRecommend(final String albumId, final SuccessCallback<List<Album>> successCallback) {
        AnjouRequestFactory.albumRecommend(albumId).subscribe(new ResponseSubscriber<ResponseData<List<Album>>>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                loadAlbumRecommend(albumId, successCallback);
            }

            @Override
            public void onSuccess(ResponseData<List<Album>> response) {
                if (successCallback != null) {
                    // Only the list inside the wrapper is passed on, and response.data is
                    // forwarded without a null check, so callers may receive null.
                    successCallback.onSuccess(response.data);
                }
            }
        });
    }

    public void deleteCommentReply(final String replyId, final SuccessCallback<BaseResponse> successCallback) {
        AnjouRequestFactory.deleteAlbumsCommentReply(replyId).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                // Retries the delete for the same replyId; each timeout leads to one more attempt.
                deleteCommentReply(replyId, successCallback);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (successCallback != null) {
                    successCallback.onSuccess(response);
                }
            }
        });
    }

    public void loadCommentReplies(final String id, final int page, final int pageSize, final SuccessCallback<ResponseData<List<CommentReply>>> successCallback) {
        AnjouRequestFactory.getAlbumsCommentReplyList(id, page, pageSize).subscribe(new ResponseSubscriber<ResponseData<List<CommentReply>>>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                loadCommentReplies(id, page, pageSize, successCallback);
            }

            @Override
            public void onSuccess(ResponseData<List<CommentReply>> response) {
                if (successCallback != null) {
                    // Unlike loadAlbumRecommend, the whole ResponseData wrapper goes to the caller
                    // rather than just the list.
                    successCallback.onSuccess(response);
                }
            }
        });
    }

    public void loadAlbumComments(final String id, final int page, final int pageSize, final SuccessCallback<ResponseData<List<AlbumComment>>> successCallback) {
        AnjouRequestFactory.albumCommentList(id, page, pageSize).subscribe(new ResponseSubscriber<ResponseData<List<AlbumComment>>>(mImpl.getActivity(), false) {
            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }

            @Override
            public void onAccessTokenTimeout() {
                loadAlbumComments(id, page, pageSize, successCallback);
            }

            @Override
            public void onSuccess(ResponseData<List<AlbumComment>> response) {
                // A null response or null data is dropped without calling back, so the caller
                // hears nothing in that case. A non-null empty list still arrives.
                if (response != null && response.data != null && successCallback != null) {
                    successCallback.onSuccess(response);
                }
            }
        });
    }

    public void loadAlbumDetail(final String id, final SuccessCallback<AlbumDetail> callback) {
        AnjouRequestFactory.getAlbumDetail(new BodyAlbumDetail(id)).subscribe(new ResponseSubscriber<ResponseData<AlbumDetail>>(mImpl.getActivity(), false) {
            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }

            @Override
            public void onAccessTokenTimeout() {
                loadAlbumDetail(id, callback);
            }

            @Override
            public void onSuccess(ResponseData<AlbumDetail> response) {
                // Same guard as loadAlbumComments: nothing is reported unless the detail object
                // itself is present, and only response.data is passed on.
                if (response == null || response.data == null) {
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(response.data);
                }
            }
        });
    }

    public void addAlbumComment(final String id, final String content, final SuccessCallback<BaseResponse> successCallback) {
        AnjouRequestFactory.addAlbumsComment(id, content).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                // The retry re-posts the same content, so a timeout never changes what gets
                // submitted.
                addAlbumComment(id, content, successCallback);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (successCallback != null) {
                    successCallback.onSuccess(response);
                }
            }
        });
    }

    /**
     * The id, type and readType values are forwarded unchanged, with no range checks here.
     */
    public void updateReplyMessage(final String id, final int type, final int readType, final SuccessCallback<BaseResponse> successCallback) {
        AnjouRequestFactory.updateAlbumsReplyMessage(id, type, readType).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                updateReplyMessage(id, type, readType, successCallback);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (successCallback != null) {
                    successCallback.onSuccess(response);
                }
            }
        });
    }
}
