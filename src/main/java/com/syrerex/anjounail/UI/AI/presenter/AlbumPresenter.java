/*
 * Requests one page of albums from the server and hands the resulting list to a ResultCallback,
 * with the subscriber bound to the view's activity.
 */
package com.syrerex.anjounail.UI.AI.presenter;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.Home.BodyPageAi;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class AlbumPresenter<T extends MBaseImpl> extends MBasePresenter {

	public AlbumPresenter(MvpView mImpl) {
		super(mImpl);
	}

	public void loadAlbums(final int page, final int pageSize, final boolean  getTraining,
	                       final ResultCallback<List<Album>> callback) {
		// Errors are not shown to the user. The album list reaches the callback only when the
		// response and its data are both non-null; any other answer or failure reaches onFailed.
		AnjouRequestFactory.getAlbumList(new BodyPageAi(page, pageSize, getTraining)).subscribe(new ResponseSubscriber<ResponseData<List<Album>>>(mImpl.getActivity(), false) {
			@Override
			public void onAccessTokenTimeout() {
				// On an expired access token the whole request is issued again with the same page,
				// page size, training flag and callback; nothing here counts or limits these
				// repeats.
				loadAlbums(page, pageSize, getTraining,callback);
			}

			@Override
			public boolean shouldShowErrorMessage() {
				return false;
			}

			@Override
			public void onSuccess(ResponseData<List<Album>> response) {
				if (response != null && response.data != null && callback != null) {
					callback.onSuccess(response.data);
				} else if (callback != null) {
					// Failure is signalled with empty strings for both arguments, so callers
					// cannot tell an empty response from a network error.
					callback.onFailed("", "");
				}
			}

			@Override
			public void onFail(Throwable e) {
				// A null callback makes both success and failure silent.
				if (callback != null) {
					callback.onFailed("", "");
				}
			}
		});
	}
}
