/*
 * Generic presenter that only passes its MvpView to MBasePresenter; apart from the constructor it
 * defines no members of its own.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Presenter.Community.request.CommunityRequestHook;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class CommunityContentPresenter<T extends MBaseImpl> extends MBasePresenter implements CommunityRequestHook {

    public CommunityContentPresenter(MvpView mImpl) {
        super(mImpl);
    }
}
