/*
 * Declares a count between from and to, taking a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 统计范围内的元素数。
 */
public interface RangeCountCallback {
    void countRange(int from, int to, FinishCallback callback);
}
