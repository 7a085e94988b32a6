/*
 * Logs any uncaught throwable through Logger, then pauses two seconds and ends the process. The
 * singleton records the previous default handler when it is built, so it must be built before it
 * is installed as the default.
 */
package com.android.commonbase.crash;

import android.content.Context;

import com.android.commonbase.core.log.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(Context context) {
        initDefaultHandler(context);
    }

    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    private boolean handleException(Throwable ex) {
        // A null throwable logs nothing; both paths return true, so uncaughtException takes the
        // sleep-and-kill branch.
        if (ex == null) return true;
        Logger.error(ex);
        return true;
    }

    private void initDefaultHandler(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            // killProcess ends the process, and System.exit(10) follows with exit code 10.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

}
