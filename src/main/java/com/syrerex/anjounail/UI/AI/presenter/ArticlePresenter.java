/*
 * Wraps the article screen's server calls: loading user details, article detail, comments and
 * recommended articles, following or unfollowing a user, reporting a comment, deleting an article
 * and adding a comment. Each method subscribes a ResponseSubscriber bound to the view's activity
 * to one AnjouRequestFactory request and forwards the result to the caller's callback. On an
 * access-token timeout every method calls itself again with its original arguments, with no
 * counter. Only methods taking a ResultCallback report failure, and only for ApiException errors.
 */
package com.syrerex.anjounail.UI.AI.presenter;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentReport;
import com.syrerex.anjounail.Api.ABody.BodyArticleId;
import com.syrerex.anjounail.Api.ABody.BodyFocusedUserId;
import com.syrerex.anjounail.Api.ABody.BodyUserId;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.GroupId;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Api.AResponse.model.UserDetail;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

/**
 * 帖子
 */
public class ArticlePresenter<T extends MBaseImpl> extends MBasePresenter {
	public ArticlePresenter(MvpView mImpl) {
		super(mImpl);
	}



	/**
	 * Passes only the data field of the response to the callback, not the wrapper.
	 */
	public void loadUserInfo(final BodyUserId body,final ResultCallback<UserDetail> callback) {
		AnjouRequestFactory.aboutOtherUserExtInfo(body).subscribe(new ResponseSubscriber<ResponseData<UserDetail>>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				loadUserInfo(body,callback);
			}

			@Override
			public void onSuccess(ResponseData<UserDetail> userDetailBaseResponse) {
				if (callback != null) {
					callback.onSuccess(userDetailBaseResponse.data);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				// super.onError runs first so the subscriber's own error handling still happens;
				// the callback then gets onFailed with empty strings only for an ApiException, and
				// other throwables never reach it.
				super.onError(throwable);
				if (throwable instanceof  ApiException) {
					callback.onFailed("","");
				}
			}
		});
	}

	/**
	 * Success hands back the raw BaseResponse; failures reach only the subscriber's default error
	 * handling, so the callback hears nothing.
	 */
	public void reportComment(final BodyArticleCommentReport body, final SuccessCallback<BaseResponse> callback) {
		AnjouRequestFactory.addArticleCommentReplyComplaint(body).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				reportComment(body, callback);
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if (callback != null) {
					callback.onSuccess(response);
				}
			}
		});
	}

	/**
	 * follow and unfollow share one shape and differ only in the request; both return the GroupId
	 * payload and report ApiException failures the way loadUserInfo does.
	 */
	public void follow(final BodyFocusedUserId body, final ResultCallback<GroupId> callback) {
		AnjouRequestFactory.attention(body).subscribe(new ResponseSubscriber<ResponseData<GroupId>>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				follow(body, callback);
			}


			@Override
			public void onSuccess(ResponseData<GroupId> response) {
				if (callback != null) {
					callback.onSuccess(response.data);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				if (throwable instanceof  ApiException) {
					callback.onFailed("","");
				}
			}
		});
	}

	public void unfollow(final BodyFocusedUserId body, final ResultCallback<GroupId> callback) {
		AnjouRequestFactory.cancelAttention(body).subscribe(new ResponseSubscriber<ResponseData<GroupId>>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				unfollow(body, callback);
			}


			@Override
			public void onSuccess(ResponseData<GroupId> response) {
				if (callback != null) {
					callback.onSuccess(response.data);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				if (throwable instanceof  ApiException) {
					callback.onFailed("","");
				}
			}
		});
	}

	/**
	 * Same success-only pattern as reportComment: the response object is passed on unchanged.
	 */
	public void deleteArticle(final String articleId, final SuccessCallback<BaseResponse> callback) {
		AnjouRequestFactory.deleteArticle4Fr(articleId).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				deleteArticle(articleId, callback);
			}


			@Override
			public void onSuccess(BaseResponse response) {
				if (callback != null) {
					callback.onSuccess(response);
				}
			}
		});
	}

	/**
	 * Unlike the other loaders here, the callback receives the whole ResponseData wrapper rather
	 * than its data list.
	 */
	public void loadComments(final String articleId, final int page, final int pageSize, final SuccessCallback<ResponseData<List<ArticleComment>>> callback) {
		AnjouRequestFactory.articleCommentList(articleId, page, pageSize).subscribe(new ResponseSubscriber<ResponseData<List<ArticleComment>>>(mImpl.getActivity(), false) {

			@Override
			public void onAccessTokenTimeout() {
				loadComments(articleId, page, pageSize, callback);
			}

			// Only this request in the class turns off error messages by overriding
			// shouldShowErrorMessage.
			@Override
			public boolean shouldShowErrorMessage() {
				return false;
			}

			@Override
			public void onSuccess(ResponseData<List<ArticleComment>> response) {
				// A null response or null data list is dropped silently; no other method of the
				// callback is called.
				if (response != null && response.data != null && callback != null) {
					callback.onSuccess(response);
				}
			}
		});
	}

	public void loadArticleDetail(final BodyArticleId body, final ResultCallback<ArticleDetail> callback) {
		AnjouRequestFactory.queryArticleDetail4Fr(body).subscribe(new ResponseSubscriber<ResponseData<ArticleDetail>>(mImpl.getActivity(), false) {

			@Override
			public void onAccessTokenTimeout() {
				loadArticleDetail(body, callback);
			}

			@Override
			public void onSuccess(ResponseData<ArticleDetail> response) {
				if (callback != null) {
					callback.onSuccess(response.data);
				}

			}

			// Same error path as loadUserInfo: only an ApiException reaches callback.onFailed.
			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				if (throwable instanceof  ApiException) {
					callback.onFailed("","");
				}
			}
		});
	}


	/**
	 * Takes no paging arguments and forwards the data list of NailShow entries as received.
	 */
	public void loadRecommendedArticles(final SuccessCallback<List<NailShow>> callback) {
		AnjouRequestFactory.queryArticleListOfRecommend4Fr().subscribe(new ResponseSubscriber<ResponseData<List<NailShow>>>(mImpl.getActivity(), false) {

			@Override
			public void onAccessTokenTimeout() {
				loadRecommendedArticles(callback);
			}

			@Override
			public void onSuccess(ResponseData<List<NailShow>> listBaseResponse) {
				if (callback != null) {
					callback.onSuccess(listBaseResponse.data);
				}
			}
		});
	}

	/**
	 * The article id and comment text go straight to the request; success passes the BaseResponse
	 * on, and errors are left to the subscriber's default handling.
	 */
	public void addComment(final String articleId, final String content, final SuccessCallback<BaseResponse> callback) {
		AnjouRequestFactory.addComment4Fr(articleId, content).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				addComment(articleId, content, callback);
			}


			@Override
			public void onSuccess(BaseResponse baseResponse) {
				if (callback != null) {
					callback.onSuccess(baseResponse);
				}
			}
		});
	}

}
