/*
 * Called by BreezeScanner.startScan for every scan start. It only logs and never blocks or delays
 * a scan.
 */
package com.aliyun.iot.breeze;

import android.os.Build;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 7.0（API 24）及以上：记录最近 5 次扫描的启动时间，30 秒内启动 5 次扫描时打印警告。
 */
public class ScanThrottler {
    /**
     * Static, so it is shared by every caller in the process.
     */
    private static List<Long> scanTimestamps = new ArrayList<>();

    public static void recordScan() {
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }

        // The oldest entry is dropped before adding, so the list holds at most five times and its
        // first entry is the fifth-most-recent start.
        if (scanTimestamps.size() >= 5) {
            scanTimestamps.remove(0);
        }
        scanTimestamps.add(System.currentTimeMillis());

        if (scanTimestamps.size() > 5) {
            Log.w("ScanThrottler", "invalid scan count:" + scanTimestamps.size());
        }

        // Example: starts at 0, 5, 10, 15 and 20 s span 20000 ms, within 30000, so the warning is
        // logged. A sixth start at 40 s drops the 0 s entry and spans 35000 ms, so no warning is
        // logged.
        long durationms = scanTimestamps.get(scanTimestamps.size() - 1) - scanTimestamps.get(0);
        if (scanTimestamps.size() == 5 && durationms <= 30 * 1000) {
            Log.w("ScanThrottler", "scan too many frequently. scan:" + scanTimestamps.size() + " in " + durationms + "ms");
        }
    }
}
