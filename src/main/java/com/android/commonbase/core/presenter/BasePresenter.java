package com.android.commonbase.core.presenter;

import com.android.commonbase.MvpBase.UIBase.MvpView;

/**
 * Presenter bound to one view; the view gets this presenter as its mPresenter.
 */
public class BasePresenter<T extends MvpView> {
    protected T mImpl;

    @SuppressWarnings("unchecked")
    public BasePresenter(T mv) {
        this.mImpl = mv;
        if (mv != null) {
            mv.mPresenter = this;
        }
    }
}
