/*
 * Adds nothing to MBasePresenter. It only passes the view to the base constructor and defines no
 * requests of its own.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class EmptyPresenter<T extends MBaseImpl> extends MBasePresenter {
    public EmptyPresenter(MvpView mView) {
        super(mView);
    }
}
