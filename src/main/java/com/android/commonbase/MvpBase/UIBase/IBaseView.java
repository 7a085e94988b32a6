package com.android.commonbase.MvpBase.UIBase;

/**
 * Marker for the view side of a screen contract.
 */
public interface IBaseView {
}
