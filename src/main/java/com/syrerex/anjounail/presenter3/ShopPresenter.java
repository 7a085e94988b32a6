/*
 * Queries nearby shops with a BodyNearShop request and reports either a list of ShopInfo or a
 * failure to a ResultCallback. Unlike the other presenters here, a null response or null data
 * counts as a failure instead of being dropped. A token timeout repeats the query with the same
 * body.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodyNearShop;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class ShopPresenter<T extends MBaseImpl> extends MBasePresenter {


    /**
     * Takes a plain MvpView rather than T, so this constructor does not enforce the class's
     * MBaseImpl bound.
     */
    public ShopPresenter(MvpView mImpl) {
        super(mImpl);
    }

    public void queryNearbyShops(final BodyNearShop body, final ResultCallback<List<ShopInfo>> callback) {

        AnjouRequestFactory.queryCmsShopInfoList(body).subscribe(new MRequestSubscriber<ResponseData<List<ShopInfo>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<ShopInfo>> response) {
                // Every path calls callback, so it must be non-null; an empty list still counts as
                // success.
                if (response != null && response.data != null) {
                    callback.onSuccess(response.data);
                } else {
                    // Failure carries two empty strings, the same as the onError path.
                    callback.onFailed("", "");
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                queryNearbyShops(body, callback);
            }

            @Override
            public void onError(Throwable e) {

                // The base error handling runs before the callback is told of the failure.
                super.onError(e);

                callback.onFailed("", "");
            }
        });
    }
}
