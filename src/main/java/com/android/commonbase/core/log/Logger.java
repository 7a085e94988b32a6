package com.android.commonbase.core.log;

import android.util.Log;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;

/**
 * Debug-only logger. It tags each line with the caller's file name and prefixes the caller's
 * method and line.
 */
public class Logger {
    /**
     * Shared by all threads and overwritten by every log call.
     */
    static String methodName;
    static String tag;
    static int lineNumber;

    private Logger() {
    }

    private static String buildMessage(String msg) {
        StringBuffer toStringBuffer = new StringBuffer().append("[").append(methodName)
                .append(":").append(lineNumber).append("]").append(msg);
        return toStringBuffer.toString();
    }

    public static boolean isDebug() {
        return ConstantService.isDebug;
    }

    /**
     * Returns before walking the stack when isDebug is false.
     */
    public static void info(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.i(tag, buildMessage(msg));
    }

    /**
     * 打印warn级别消息
     */
    public static void warn(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.w(tag, buildMessage(msg));
    }

    /**
     * 打印debug级别消息
     */
    public static void debug(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.d(tag, buildMessage(msg));
    }

    /**
     * 打印error级别消息
     */
    public static void error(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.e(tag, buildMessage(msg));
    }

    /**
     * 打印verbose级别消息
     */
    public static void verbose(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.v(tag, buildMessage(msg));
    }

    /**
     * 打印wtf级别消息
     */
    public static void wtf(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.wtf(tag, buildMessage(msg));
    }

    private static void recordCallerInfo(StackTraceElement[] elements) {
        // Index 1 is the caller of the public log method, because each Throwable is created
        // directly in that method at index 0. Building it in a deeper helper would shift this
        // index.
        StackTraceElement traceElement = elements[1];
        // getFileName may return null when the class carries no source file information.
        tag = traceElement.getFileName();
        methodName = traceElement.getMethodName();
        lineNumber = traceElement.getLineNumber();
    }

}
