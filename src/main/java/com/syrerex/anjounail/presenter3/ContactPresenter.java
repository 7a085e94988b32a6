/*
 * Presenter that only passes its view to MBasePresenter; it declares PresenterContract.OrderView
 * and adds no members.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class ContactPresenter<T extends MBaseImpl> extends MBasePresenter implements PresenterContract.OrderView {

    public ContactPresenter(T mImpl) {
        super(mImpl);
    }
}
