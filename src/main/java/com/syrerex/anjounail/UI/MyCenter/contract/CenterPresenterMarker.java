package com.syrerex.anjounail.UI.MyCenter.contract;

import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * Extends IBaseView without adding methods, so its contract is IBaseView's alone.
 */
public interface CenterPresenterMarker extends IBaseView {

}
