/*
 * Declares submitting either a list of keys or a range given by padding and limit, each with a
 * FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import java.util.List;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 提交列表或范围，结果通过回调返回。
 */
public interface ListSubmitCallback {
    void submitList(List<String> keys, FinishCallback callback);
    void submitRange(int padding, int limit, FinishCallback callback);
}
