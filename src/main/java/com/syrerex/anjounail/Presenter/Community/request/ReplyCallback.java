package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.core.request.RequestCallbacks.FinishCallback;

/**
 * Implementers are handed the finish callback along with the reply.
 */
public interface ReplyCallback {
    void onReply(FinishCallback onFinished);
}
