/*
 * Declares one page request by source id, page index and page size, plus a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 请求一个数据页。
 */
public interface PageRequestCallback {
    void requestPage(String sourceId, int pageIndex, int pageSize, FinishCallback callback);
}
