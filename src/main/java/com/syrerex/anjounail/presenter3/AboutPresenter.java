/*
 * Hands its MvpView to the MBasePresenter constructor and adds nothing beyond the base presenter's
 * own behaviour.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class AboutPresenter<T extends MBaseImpl> extends MBasePresenter{

    public AboutPresenter(MvpView view) {
        super(view);
    }
}
