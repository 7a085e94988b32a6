/*
 * Reports download progress in bytes and the end result.
 */
package com.android.commonbase.download;

public interface DownloadCallback {
    void onProgress(long bytesRead, long contentLength);
    void onSuccess();
    void onFailure();
}
