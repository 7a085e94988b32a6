/*
 * Declares asynchronous image requests keyed by strings, one of which also takes a File, all
 * reporting completion through a FinishCallback.
 */
package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

import java.io.File;

public interface ImageRequests {
    void uploadImage(String param1, String param2, String param3, File param4,
                     FinishCallback param5);
    void fetchPage(String urlPattern, FinishCallback onFinished);
    void verifyImage(String imageUrl, FinishCallback onFinished);
}
