/*
 * Wraps android.util.Log in two styles. The one-argument level methods read the caller's file,
 * method and line from a fresh stack trace and keep them in static fields. They then log
 * "[method:line]msg" with the file name as the tag, and are static synchronized so one call's
 * write and read of those fields never interleave with another's. The LogLevel overloads log under
 * the tag given to init, and save appends to daily files in init's folder. Printing happens only
 * while ConstantService.isDebug is true, which init overwrites; save itself checks only that init
 * gave a folder.
 */
package com.android.commonbase.core.log;

import android.util.Log;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {
    static String methodName;
    static String tag;
    static int lineNumber;

    /**
     * Set by init: the tag of the level methods, the folder of the log files, whether every log
     * line is also saved, and how many days of files are kept (0 keeps all).
     */
    private static String sTag = "Logger";
    private static String sLogDir;
    private static boolean sSaveAll;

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

    public static synchronized void info(String msg) {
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
    public static synchronized void warn(String msg) {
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
    public static synchronized void debug(String msg) {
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
    public static synchronized void error(String msg) {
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
    public static synchronized void verbose(String msg) {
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
    public static synchronized void wtf(String msg) {
        if (!isDebug()) {
            return;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        recordCallerInfo(stackTrace);
        Log.wtf(tag, buildMessage(msg));
    }

    /**
     * Index 0 of the array is the level method that created the Throwable, so index 1 is its
     * caller; this holds only when the array comes straight from one of those methods.
     */
    private static void recordCallerInfo(StackTraceElement[] elements) {
        StackTraceElement traceElement = elements[1];
        // The tag becomes the caller's file name, for example "MainActivity.java", and the next
        // level call overwrites all three fields.
        tag = traceElement.getFileName();
        methodName = traceElement.getMethodName();
        lineNumber = traceElement.getLineNumber();
    }

    /**
     * Sets the tag and the log folder. Files are named log_yyyyMMdd.txt; when keepDays is above 0,
     * files older than that many days are deleted.
     */
    public static void init(String logTag, String logDir, boolean debuggable, boolean saveAll, int keepDays) {
        sTag = logTag;
        sLogDir = logDir;
        sSaveAll = saveAll;
        ConstantService.isDebug = debuggable;
        // A null logDir, or a path that is not a readable folder, gives null from listFiles and
        // skips pruning; a negative keepDays also deletes nothing.
        File[] files = logDir == null ? null : new File(logDir).listFiles();
        if (keepDays > 0 && files != null) {
            // The 24L keeps the product in long arithmetic: 30 days is 2,592,000,000 ms, which
            // would overflow an int.
            long oldest = System.currentTimeMillis() - keepDays * 24L * 60 * 60 * 1000;
            for (File file : files) {
                // Age is judged by last-modified time, not by the date in the name, and only names
                // starting with log_ are touched.
                if (file.getName().startsWith("log_") && file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Prints in debug builds; saves too when init asked to save every line.
     */
    public static void log(String msg, LogLevel level) {
        print(msg, level);
        if (sSaveAll) {
            save(msg, level);
        }
    }

    public static void print(String msg, LogLevel level) {
        if (!isDebug()) {
            return;
        }
        String line = "[" + level + "]" + msg;
        // ERROR maps to Log.e, INFO to Log.i, and every other level, including null, to Log.d; the
        // level's string form prefixes the line.
        if (level == LogLevel.ERROR) {
            Log.e(sTag, line);
        } else if (level == LogLevel.INFO) {
            Log.i(sTag, line);
        } else {
            Log.d(sTag, line);
        }
    }

    /**
     * Logs at the level passed in, not at info; debug(String, LogLevel) below does the same.
     */
    public static void info(String msg, LogLevel level) {
        log(msg, level);
    }

    public static void warn(String msg, LogLevel level) {
        // Uses Log.w whatever level is passed, and follows log's rule for saving.
        if (isDebug()) {
            Log.w(sTag, "[" + level + "]" + msg);
        }
        if (sSaveAll) {
            save(msg, level);
        }
    }

    public static void debug(String msg, LogLevel level) {
        log(msg, level);
    }

    /**
     * Appends one line to today's file in the folder given to init; nothing before init.
     */
    public static synchronized void save(String msg, LogLevel level) {
        if (sLogDir == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        File dir = new File(sLogDir);
        // The result of mkdirs is ignored; if the folder can't be made, FileWriter throws and the
        // failure is only logged.
        dir.mkdirs();
        // The true flag appends, so each call adds one "time level msg" line, and synchronized
        // keeps lines from concurrent callers whole.
        try (FileWriter writer = new FileWriter(new File(dir, "log_" + day + ".txt"), true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(sTag, "save log failed", e);
        }
    }

    /**
     * Prints and saves the stack trace of the throwable.
     */
    public static void logError(Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        // Printing needs debug mode while saving needs only init's folder, so stack traces reach
        // the file even when sSaveAll is false.
        print(trace.toString(), LogLevel.ERROR);
        save(trace.toString(), LogLevel.ERROR);
    }

    /**
     * logException, printException and error(Throwable) all route to logError.
     */
    public static void logException(Throwable e) {
        logError(e);
    }

    public static void printException(Throwable e) {
        logError(e);
    }

    public static void error(Throwable e) {
        logError(e);
    }

}
