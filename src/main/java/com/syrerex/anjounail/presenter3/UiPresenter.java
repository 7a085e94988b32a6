/*
 * Presenter with no behaviour of its own; its constructor takes an MvpView and hands it to
 * MBasePresenter.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class UiPresenter<T extends MBaseImpl> extends MBasePresenter {

    public UiPresenter(MvpView activity) {
        super(activity);
    }

}
