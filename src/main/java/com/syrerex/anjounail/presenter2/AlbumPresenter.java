/*
 * Wraps the album requests: comment complaints, reply deletion and paging, album comments, detail,
 * recommendations, related articles, new comments and reply-message status. Each method subscribes
 * to a request built by AnjouRequestFactory, using a ResponseSubscriber bound to the activity of
 * the inherited mImpl, and hands either the response or its data field to the caller's callback.
 * On an access-token timeout each method calls itself again with the same captured arguments,
 * which issues the request afresh. No state is kept between calls, and a null callback is skipped
 * in every method.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyAlbumDetail;
import com.syrerex.anjounail.Api.ABody.BodyCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class AlbumPresenter<T extends MBaseImpl> extends MBasePresenter {
    public AlbumPresenter(MvpView mView) {
        super(mView);
    }

    /**
     * The complaint body is sent unchanged and the bare BaseResponse goes back. Because the body
     * is captured, a token-timeout retry resends the same report.
     */
    public void reportCommentReply(final BodyCommentReport body, final SuccessCallback<BaseResponse> callback){
        AnjouRequestFactory.addAlbumsCommentReplyComplaint(body).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                // Each timeout signal starts one new request with the same body and callback.
                reportCommentReply(body, callback);
            }
        });
    }

    /**
     * Only the data list reaches the callback, not the ResponseData wrapper, and that list may
     * itself be null.
     */
    public void getAlbumRecommend(final String albumId, final SuccessCallback<List<Album>> callback){
        AnjouRequestFactory.albumRecommend(albumId).subscribe(new ResponseSubscriber<ResponseData<List<Album>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<Album>> baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                getAlbumRecommend(albumId, callback);
            }
        });
    }
    public void deleteCommentReply(final String replyId,final SuccessCallback<BaseResponse> callback){
        AnjouRequestFactory.deleteAlbumsCommentReply(replyId).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                deleteCommentReply(replyId, callback);
            }
        });
    }
    /**
     * pageNum and pageSize go to the server exactly as given. The callback receives the whole
     * ResponseData wrapper, not just its list.
     */
    public void loadCommentReplies(final String commentId,final int pageNum,final int pageSize ,final SuccessCallback<ResponseData<List<CommentReply>>> callback){
        AnjouRequestFactory.getAlbumsCommentReplyList(commentId,pageNum,pageSize).subscribe(new ResponseSubscriber<ResponseData<List<CommentReply>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<CommentReply>> baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                loadCommentReplies(commentId, pageNum, pageSize, callback);
            }
        });
    }
    public void loadAlbumComments(final String albumId, final int pageNum, final int pageSize, final SuccessCallback<ResponseData<List<AlbumComment>>> callback){
        AnjouRequestFactory.albumCommentList(albumId, pageNum, pageSize).subscribe(new ResponseSubscriber<ResponseData<List<AlbumComment>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<AlbumComment>> baseBean) {
                // A response whose data is null is dropped. The callback is not called at all, so
                // a caller waiting for that page gets nothing.
                if(baseBean!=null&&baseBean.data!=null&&callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public boolean shouldShowErrorMessage() {
                // The override returns false here, as it does in loadAlbumDetail. Methods without
                // this override keep the base subscriber's default.
                return false;
            }

            @Override
            public void onAccessTokenTimeout() {
                loadAlbumComments(albumId, pageNum, pageSize, callback);
            }
        });
    }

    /**
     * Uses a ResultCallback so that failures are reported as well. On success the callback gets
     * the unwrapped AlbumDetail, and only when both the wrapper and its data are non-null.
     */
    public void loadAlbumDetail(final String albumId, final ResultCallback<AlbumDetail> callback){
        AnjouRequestFactory.getAlbumDetail(new BodyAlbumDetail(albumId)).subscribe(new ResponseSubscriber<ResponseData<AlbumDetail>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<AlbumDetail> baseBean) {
                if(baseBean!=null&&baseBean.data!=null&&callback!=null){
                    callback.onSuccess(baseBean.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base subscriber's own error handling happens
                // before the callback hears of the failure.
                super.onError(e);
                // ApiException failures reach onFailed with their stateCode and message, any
                // other Throwable with empty ones.
                if(e instanceof ApiException){
                    ApiException exception=(ApiException)e;
                    String code=exception.stateCode;
                    String message=exception.getMessage();
                    if (callback != null) {
                        callback.onFailed(code,message);
                    }
                } else if (callback != null) {
                    callback.onFailed("", "");
                }
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }

            @Override
            public void onAccessTokenTimeout() {
                loadAlbumDetail(albumId, callback);
            }
        });
    }

    public void loadRelatedArticles(final String albumId, final SuccessCallback<List<NailShow>> callback){
        AnjouRequestFactory.queryAlbumsRelArticleList4Fr(albumId).subscribe(new ResponseSubscriber<ResponseData<List<NailShow>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<NailShow>> bean) {
                if(callback!=null){
                    // bean.data is forwarded as it is, without the null filtering that
                    // loadAlbumComments and loadAlbumDetail apply.
                    callback.onSuccess(bean.data);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                loadRelatedArticles(albumId, callback);
            }
        });
    }

    /**
     * albumId and comment are captured, so a token-timeout retry posts the same comment text
     * again.
     */
    public void addAlbumComment(final String albumId, final String comment, final SuccessCallback<BaseResponse> callback) {
        AnjouRequestFactory.addAlbumsComment(albumId, comment).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(callback!=null){
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                addAlbumComment(albumId, comment, callback);
            }
        });
    }

    /**
     * redId, type and status are sent unchanged. Their allowed values are not checked in this
     * method.
     */
    public void updateReplyMessage(final String redId, final int type, final int status, final SuccessCallback<BaseResponse> callback) {
        AnjouRequestFactory.updateAlbumsReplyMessage(redId, type, status).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(callback!=null){
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                updateReplyMessage(redId, type, status,callback);
            }
        });
    }
}
