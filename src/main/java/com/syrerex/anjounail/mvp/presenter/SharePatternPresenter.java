/*
 * Loads one page of shared patterns and hands the list, or a failure, to a ResultCallback. The
 * page numbers travel in a BodyPage. An MRequestSubscriber bound to the view's activity receives
 * the reply, and an expired access token makes loadSharePatterns call itself again with the same
 * arguments. UploadPresenter inherits this method unchanged.
 */
package com.syrerex.anjounail.mvp.presenter;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

/**
 * Patterns users have shared, one page at a time.
 */
public class SharePatternPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public SharePatternPresenter(T impl) {
        super(impl);
    }

    public void loadSharePatterns(int pageNo, int pageSize, ResultCallback<List<ShareImageData>> callback) {
        // Each call builds a fresh BodyPage and subscription. Nothing is kept between pages, so
        // the caller tracks which page comes next.
        AnjouRequestFactory.sharePatternList(new BodyPage(pageNo, pageSize)).subscribe(
                new MRequestSubscriber<ResponseData<List<ShareImageData>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        loadSharePatterns(pageNo, pageSize, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<List<ShareImageData>> data) {
                        // A missing body or missing list is treated as a failure with an empty
                        // code and message. A null callback makes every result silent.
                        if (data != null && data.data != null && callback != null) {
                            callback.onSuccess(data.data);
                        } else if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error before the caller is told.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }
                }
        );
    }
}
