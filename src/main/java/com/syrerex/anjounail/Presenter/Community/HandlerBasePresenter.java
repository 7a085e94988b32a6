/*
 * Presenter base that passes its MvpView to MBasePresenter and creates a private Handler, so
 * construction needs a thread with a Looper.
 */
package com.syrerex.anjounail.Presenter.Community;

import android.os.Handler;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class HandlerBasePresenter<T extends MBaseImpl> extends MBasePresenter {

    private Handler handler = new Handler();

    public HandlerBasePresenter(MvpView mImpl) {
        super(mImpl);
    }
}
