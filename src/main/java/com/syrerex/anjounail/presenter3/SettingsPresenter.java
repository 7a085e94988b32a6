/*
 * Presenter that only passes its view to MBasePresenter; it declares PresenterContract.ProfileView
 * and adds no members.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class SettingsPresenter<T extends MBaseImpl> extends MBasePresenter implements PresenterContract.ProfileView {

    public SettingsPresenter(T mImpl) {
        super(mImpl);
    }
}
