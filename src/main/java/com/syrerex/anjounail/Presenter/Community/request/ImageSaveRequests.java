/*
 * Declares two asynchronous requests, one taking three strings and a File and one taking a single
 * string, both finishing through a FinishCallback.
 */
package com.syrerex.anjounail.Presenter.Community.request;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;

import java.io.File;

public interface ImageSaveRequests {
    void postComment(String param1, String param2, String param3, File param4,
                   FinishCallback param5);

    void deleteImage(String param1, FinishCallback onFinished);
}
