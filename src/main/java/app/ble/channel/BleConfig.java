/*
 * Global switches and timeouts for the BLE channel; BleDevice copies both timeouts into static
 * final constants when it loads, so later edits here don't reach it.
 */
package app.ble.channel;

public class BleConfig {
    public static long CONNECT_TIMEOUT_MS = 9523;
    public static long DISCONNECT_TIMEOUT_MS = 3 * 1000;

    public static boolean discoveryEnabled = false;

    public static boolean retryEnabled = false;

    public static boolean cacheEnabled = false;

    public static boolean fastCloseEnabled = false;

    public static boolean reflectionEnabled = false;

    public static boolean logEnabled = false;
}
