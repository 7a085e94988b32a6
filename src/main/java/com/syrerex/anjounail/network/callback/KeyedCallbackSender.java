/*
 * Declares one request by string key that also takes a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 按键请求，结果通过回调返回。
 */
public interface KeyedCallbackSender {
    void fetchByKey(String key, FinishCallback callback);
}
