/*
 * Declares three batch operations (save, delete, upload) on a list of string ids, each paired with
 * a FinishCallback.
 */
package com.syrerex.anjounail.network.callback;

import java.util.List;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

/**
 * 列表批量操作。
 */
public interface ListActionCallback {
    void saveList(List<String> ids, FinishCallback callback);
    void deleteList(List<String> ids, FinishCallback callback);
    void uploadList(List<String> ids, FinishCallback callback);
}
