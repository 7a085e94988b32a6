/*
 * Declares loading either by a list of ids or by a start and end index, each with a
 * FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import java.util.List;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 根据列表或范围加载数据。
 */
public interface PageLoadCallback {
    void loadList(List<String> ids, FinishCallback callback);
    void loadPageRange(int start, int end, FinishCallback callback);
}
