/*
 * Declares a scan between a start and end index, with a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 扫描一个范围。
 */
public interface RangeScanCallback {
    void scanRange(int startIndex, int endIndex, FinishCallback callback);
}
