/*
 * Integer codes for a download's lifecycle states. They run consecutively from 42 to 47, one per
 * state.
 */
package com.syrerex.anjounail.Utils.download;

public class DownloadStatus {
    public static final int WAIT = 42;
    public static final int PREPARE = 43;
    public static final int LOADING = 44;
    public static final int PAUSE = 45;
    public static final int COMPLETE = 46;
    public static final int FAIL = 47;
}
