package com.syrerex.anjounail.Utils.download.bean;

import java.io.File;
import java.io.Serializable;

/**
 * One requested download: where from, where to, and the broadcast action its progress goes out
 * under.
 */
public class DownloadInfo implements Serializable {

    private final String url;
    private final File file;
    private final String action;

    public DownloadInfo(String url, File file, String action) {
        this.url = url;
        this.file = file;
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" + url + " -> " + file + ", action=" + action + '}';
    }
}
