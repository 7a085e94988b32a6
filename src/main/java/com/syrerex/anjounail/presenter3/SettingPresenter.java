/*
 * Hands its view to MBasePresenter and also implements ListenerMarkerE, declaring nothing beyond
 * the constructor.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.network.callback.ListenerMarkerE;

public class SettingPresenter<T extends MBaseImpl> extends MBasePresenter implements ListenerMarkerE {

    public SettingPresenter(T view) {
        super(view);
    }
}
