/*
 * Declares one asynchronous post submission that takes title, content, topic and isVisual strings
 * and completes through a FinishCallback.
 */
package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

public interface PostSubmitRequests {
    void submitPost(String title, String content, String topic, String isVisual, FinishCallback onFinished);
}
