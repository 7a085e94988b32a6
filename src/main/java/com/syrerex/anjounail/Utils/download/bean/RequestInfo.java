/*
 * Pairs a request command code with the DownloadInfo it acts on, as a Serializable bean.
 */
package com.syrerex.anjounail.Utils.download.bean;

import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.Utils.download.utils.DebugUtils;

import java.io.Serializable;

public class RequestInfo extends BaseBean implements Serializable {

    /**
     * This is the command code. toString shows it through DebugUtils.getRequestDictateDesc instead
     * of as a raw number.
     */
    private int dictate;
    /**
     * This is a non-transient field, so serializing a RequestInfo also requires DownloadInfo to be
     * Serializable.
     */
    private DownloadInfo downloadInfo;

    public int getDictate() {
        return dictate;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDictate(int dictate) {
        this.dictate = dictate;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public String toString() {

        return "RequestInfo{" +
                "dictate=" + DebugUtils.getRequestDictateDesc(dictate) +
                ", downloadInfo=" + downloadInfo +
                '}';
    }
}
