package com.syrerex.anjounail.Utils.CommonUtil;

import com.android.commonbase.core.log.Logger;

/**
 * Caught exceptions that the app goes on after are recorded here: printed and saved to the log
 * file.
 */
public class CommonUtil {

    public static void saveException(Throwable e) {
        if (e == null) return;
        Logger.logError(e);
    }
}
