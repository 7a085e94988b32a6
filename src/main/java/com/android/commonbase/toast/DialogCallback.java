package com.android.commonbase.toast;

/**
 * Marker for the listeners a BaseDialog reports its dismissal to.
 */
public interface DialogCallback {
}
