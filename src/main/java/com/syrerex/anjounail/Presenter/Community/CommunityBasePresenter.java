/*
 * Generic presenter base that takes a typed MBaseImpl view, not a plain MvpView, and passes it
 * straight to MBasePresenter; it adds nothing else.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.syrerex.anjounail.Presenter.Community.request.CommunityRequestTag;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class CommunityBasePresenter<T extends MBaseImpl> extends MBasePresenter implements CommunityRequestTag {

    public CommunityBasePresenter(T impl) {
        super(impl);
    }

}
