/*
 * Presenter that adds no behaviour of its own; it only passes its MBaseImpl view to
 * MBasePresenter.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class AccountPresenter2<T extends MBaseImpl> extends MBasePresenter {

    public AccountPresenter2(T mImpl) {
        super(mImpl);
    }
}
