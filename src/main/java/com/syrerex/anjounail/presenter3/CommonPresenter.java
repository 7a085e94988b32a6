/*
 * Presenter with no behaviour of its own; it only passes its view to MBasePresenter.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class CommonPresenter<T extends MBaseImpl> extends MBasePresenter {


    public CommonPresenter(T mImpl) {
        super(mImpl);
    }
}
