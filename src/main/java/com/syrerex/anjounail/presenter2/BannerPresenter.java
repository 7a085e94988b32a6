/*
 * Exposes one banner loader that always calls the inherited loadBanner with the same fixed code
 * string, so callers never pass a code.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.List;

public class BannerPresenter<T extends MBaseImpl> extends MBasePresenter {
    public BannerPresenter(MvpView mView) {
        super(mView);
    }

    public void loadBanners(final SuccessCallback<List<Banner>> callback){
        // The callback goes to loadBanner unchanged.
        loadBanner("B03B11", callback);
    }
}
