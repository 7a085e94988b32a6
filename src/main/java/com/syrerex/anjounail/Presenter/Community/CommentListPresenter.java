/*
 * Declares a generic presenter that only hands its MvpView to MBasePresenter; it defines no
 * members of its own beyond the constructor.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Presenter.Community.request.CommunityRequestState;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class CommentListPresenter<T extends MBaseImpl> extends MBasePresenter implements CommunityRequestState {

    public CommentListPresenter(MvpView mImpl) {
        super(mImpl);
    }
}
