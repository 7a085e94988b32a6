/*
 * Installs the CrashHandler singleton as the default uncaught-exception handler.
 */
package com.android.commonbase.crash;

import android.content.Context;

public class CrashHandlerInstaller {
    private Context context;
    private Thread.UncaughtExceptionHandler handler;

    public CrashHandlerInstaller(Context context) {
        this.context = context;
    }

    private Thread.UncaughtExceptionHandler getExceptionHandler() {
        if (null == handler) {
            handler = CrashHandler.getInstance(context);
        }

        return handler;
    }

    public void install() {
        // getExceptionHandler runs before the setter, so CrashHandler captures the earlier default
        // handler rather than itself.
        Thread.setDefaultUncaughtExceptionHandler(getExceptionHandler());
    }
}
