/*
 * Declares submitting one key/value string pair and a separate completion step, each with a
 * FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 提交键值对或完成通知。
 */
public interface ValueSubmitCallback {
    void submitValue(String key, String value, FinishCallback callback);
    void onComplete(FinishCallback callback);
}
