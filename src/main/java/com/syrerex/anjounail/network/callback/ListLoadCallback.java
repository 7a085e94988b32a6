/*
 * Declares two loads, one by a list of tags and one by offset and size, each with a
 * FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import java.util.List;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 加载列表数据。
 */
public interface ListLoadCallback {
    void loadAll(List<String> tags, FinishCallback callback);
    void loadRange(int offset, int size, FinishCallback callback);
}
