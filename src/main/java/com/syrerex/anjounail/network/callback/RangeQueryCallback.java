/*
 * Declares a query by keyword between a start and end index, with a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 按范围查询数据。
 */
public interface RangeQueryCallback {
    void queryRange(String keyword, int startIndex, int endIndex, FinishCallback callback);
}
