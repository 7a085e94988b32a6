/*
 * Declares asynchronous community operations on topics and posts that report completion through a
 * FinishCallback, plus one synchronous call returning a string list.
 */
package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

import java.util.List;

public interface CommunityApi {
    void loadTopics(FinishCallback onFinished);
    void publishPost(String title, String content, String topic, String isVisual,
                     FinishCallback onFinished);
    void reportPost(String postId, String reason, FinishCallback onFinished);
    List<String> getTagList(String commaSeparated);
}
