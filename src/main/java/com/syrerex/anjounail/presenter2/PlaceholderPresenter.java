/*
 * A bare MBasePresenter subclass whose constructor hands the view to the base class. It declares
 * no methods or fields.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class PlaceholderPresenter<T extends MBaseImpl> extends MBasePresenter {
    public PlaceholderPresenter(MvpView mView) {
        super(mView);
    }
}
