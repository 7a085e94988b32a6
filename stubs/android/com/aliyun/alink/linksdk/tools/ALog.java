/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

import com.aliyun.alink.linksdk.tools.log.ILogDispatcher;
import com.aliyun.alink.linksdk.tools.log.ILogUpload;
import com.aliyun.alink.linksdk.tools.log.LogStrategyType;

/** SDK log: writes to android.util.Log, or to the dispatcher when one is set. */
public class ALog {
    private static byte level = 1;
    private static ILogDispatcher dispatcher;
    private static ILogUpload upload;
    private static LogStrategyType strategyType;

    public static void setLevel(byte value) {
        level = value;
    }

    public static void setLogDispatcher(ILogDispatcher value) {
        dispatcher = value;
    }

    public static void setLogUpload(ILogUpload value) {
        upload = value;
    }

    public static void setLogStrategyType(LogStrategyType value) {
        strategyType = value;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Exception e) {
        print(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public static void e(String tag, String msg, String extra) {
        print(Log.ERROR, tag, msg + " " + extra);
    }

    /**
     * The level stored by setLevel is never checked here, so every d, i, w and e line is written.
     * The SDK's ALog drops lines below the level that was set.
     */
    private static void print(int priority, String tag, String msg) {
        if (dispatcher != null) {
            dispatcher.log(priority, tag, msg);
        } else {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
