/*
 * Adds nothing to MBasePresenter, giving views a concrete presenter built from the view passed in.
 */
package com.syrerex.anjounail.presenter;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class CommonPresenter<T extends MBaseImpl> extends MBasePresenter {

    public CommonPresenter(MvpView mImpl) {
        super(mImpl);
    }
}
