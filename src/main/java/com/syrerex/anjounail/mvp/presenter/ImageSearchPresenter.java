/*
 * Fetches one page of the newest gallery images and hands the list, or a failure, to a
 * ResultCallback. loadNewestImages wraps the page numbers in a BodySearchByTag and subscribes an
 * MRequestSubscriber bound to the view's activity. When the access token has expired, it calls
 * itself again with the same arguments.
 */
package com.syrerex.anjounail.mvp.presenter;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodySearchByTag;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

/**
 * Gallery list: the newest pictures, one page at a time.
 */
public class ImageSearchPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public ImageSearchPresenter(T impl) {
        super(impl);
    }

    public void loadNewestImages(int pageNo, int pageSize, ResultCallback<List<ImageUrl>> callback) {
        AnjouRequestFactory.getNewest(new BodySearchByTag(pageNo, pageSize)).subscribe(
                new MRequestSubscriber<ResponseData<List<ImageUrl>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        // Reissues the same page request with the same callback. This override
                        // leaves the callback alone, so the caller hears only from the repeated
                        // request.
                        loadNewestImages(pageNo, pageSize, callback);
                    }

                    @Override
                    public void onSuccess(ResponseData<List<ImageUrl>> data) {
                        // A reply without a body or without a list counts as a failure, reported
                        // with an empty code and message. With a null callback, every outcome is
                        // silent.
                        if (data != null && data.data != null && callback != null) {
                            callback.onSuccess(data.data);
                        } else if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the caller is told of
                        // the failure.
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed("", "");
                        }
                    }
                }
        );
    }
}
