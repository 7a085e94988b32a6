package com.syrerex.anjounail.UI.Main.contract;

import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * Marker contract for the main screen. It adds nothing to IBaseView.
 */
public interface MainContract extends IBaseView {
}
