package com.syrerex.anjounail.UI.MyCenter.contract;

import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * Adds nothing to IBaseView, so implementers owe only the base view methods.
 */
public interface CenterEmptyView extends IBaseView {
}
