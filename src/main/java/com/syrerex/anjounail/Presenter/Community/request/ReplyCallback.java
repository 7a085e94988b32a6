/*
 * A single-method interface whose onReply receives a FinishCallback.
 */
package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

public interface ReplyCallback {
    void onReply(FinishCallback onFinished);
}
