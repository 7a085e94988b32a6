/*
 * Wraps two article-comment requests: filing a complaint about a reply, and paging through
 * replies. Both subscribe to an AnjouRequestFactory request using a ResponseSubscriber bound to
 * the inherited mImpl's activity. Each passes the raw response to the callback when the callback
 * is non-null. On an access-token timeout, each calls itself again with the same arguments.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class ArticlePresenter<T extends MBaseImpl> extends MBasePresenter {
    public ArticlePresenter(MvpView mView) {
        super(mView);
    }

    /**
     * The report body is sent unchanged, and success hands back the bare BaseResponse.
     */
    public void reportArticleCommentReply(final BodyArticleCommentReport body, final SuccessCallback<BaseResponse> callback){
        AnjouRequestFactory.addArticleCommentReplyComplaint(body).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                reportArticleCommentReply(body, callback);
            }
        });
    }
    /**
     * albumId, pageNum and pageSize are passed to getArticleCommentReplyList as given. The whole
     * ResponseData wrapper, not only its list, reaches the callback.
     */
    public void loadArticleCommentReplies(final String albumId, final int pageNum, final int pageSize, final SuccessCallback<ResponseData<List<CommentReply>>> callback){
        AnjouRequestFactory.getArticleCommentReplyList(albumId, pageNum, pageSize).subscribe(new ResponseSubscriber<ResponseData<List<CommentReply>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<CommentReply>> baseBean) {
                if(callback!=null){
                    callback.onSuccess(baseBean);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                loadArticleCommentReplies(albumId, pageNum, pageSize, callback);
            }
        });
    }
}
