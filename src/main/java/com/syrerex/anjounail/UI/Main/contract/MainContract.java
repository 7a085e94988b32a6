package com.syrerex.anjounail.UI.Main.contract;

import com.android.commonbase.MvpBase.UIBase.MvpView;

/**
 * Marker contract for the main screen. It adds nothing to MvpView.
 */
public interface MainContract extends MvpView {
}
