/*
 * Maps download status codes and request dictate codes to short words through two switches. Codes
 * they do not know come back as "unknown(code)", so logging never fails on a new value.
 */
package com.syrerex.anjounail.Utils.download.utils;

import com.syrerex.anjounail.Utils.download.DownloadStatus;
import com.syrerex.anjounail.Utils.download.config.InnerConstant;

/**
 * Readable names of the download status and request codes, for logs and checks.
 */
public class DebugUtils {

    /**
     * Every DownloadStatus constant has a name here; any other value, such as 42, gives
     * "unknown(42)".
     */
    public static String getStatusDesc(int status) {
        switch (status) {
            case DownloadStatus.WAIT:
                return "wait";
            case DownloadStatus.PREPARE:
                return "prepare";
            case DownloadStatus.LOADING:
                return "loading";
            case DownloadStatus.PAUSE:
                return "pause";
            case DownloadStatus.COMPLETE:
                return "complete";
            case DownloadStatus.FAIL:
                return "fail";
            default:
                return "unknown(" + status + ")";
        }
    }

    /**
     * Only the loading and pause dictates are named; any other code gets the unknown form.
     */
    public static String getRequestDictateDesc(int dictate) {
        switch (dictate) {
            case InnerConstant.Request.loading:
                return "loading";
            case InnerConstant.Request.pause:
                return "pause";
            default:
                return "unknown(" + dictate + ")";
        }
    }
}
