/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.api;

public class Config {
    public static boolean DEBUG_SCAN = false;
    public static boolean DEBUG_SCAN_VERBOSE = false;
    public static boolean DEBUG_BREEZE_PROTOCOL = false;
}
