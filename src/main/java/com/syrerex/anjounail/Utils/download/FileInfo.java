/*
 * Carries a download's progress as a serializable extra. DownloadHelper fills size, received bytes
 * and status as the download advances, and each broadcast carries a copy of it. toString shows the
 * status by name through DebugUtils.
 */
package com.syrerex.anjounail.Utils.download;

import com.syrerex.anjounail.Utils.download.utils.DebugUtils;

import java.io.Serializable;

/**
 * State of one download, sent with every broadcast under DownloadConstant.EXTRA_INTENT_DOWNLOAD:
 * bytes received (downloadLocation) out of size, and a DownloadStatus code.
 */
public class FileInfo implements Serializable {

    private String downloadUrl;
    private String filePath;
    /**
     * Can be -1 while loading when the server sent no length; on completion it holds the number of
     * bytes received.
     */
    private long size;
    /**
     * Bytes received so far; during loading it is updated only at the progress steps, not after
     * every read.
     */
    private long downloadLocation;
    /**
     * Starts at WAIT; DownloadHelper moves it through PREPARE and LOADING to COMPLETE or FAIL.
     */
    private int downloadStatus;

    public FileInfo(String downloadUrl, String filePath) {
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.downloadStatus = DownloadStatus.WAIT;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public String toString() {
        // Reads like "url -> path, received/size, status name" for logs.
        return "FileInfo{" + downloadUrl + " -> " + filePath + ", " + downloadLocation + "/" + size
                + ", " + DebugUtils.getStatusDesc(downloadStatus) + '}';
    }
}
