/*
 * Reads network state on Android: the broadcast and IPv4 addresses from the interface list, the
 * gateway from DHCP info, and the current Wi-Fi SSID. The SSID readers use an empty string to mean
 * unavailable, unknown or, in getWifiSsid, a 5 GHz network. isSoftApEnabled builds on that value
 * by checking it for the "SOFT_AP" marker. Availability and band checks are passed to
 * MacAddressResolver. formatTraffic turns a byte rate into a label in binary (1024-based) units.
 */
package com.syrerex.libsetnetwork;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class NetworkUtils {
    private static final String TAG = "WifiUtil";
    private static final long BYTE_UNIT = 1L;
    /**
     * Each unit is 1024 times the previous one, so MB_UNIT is 1048576 and GB_UNIT is 1073741824.
     */
    private static final long KB_UNIT = BYTE_UNIT * 1024;
    private static final long MB_UNIT = KB_UNIT * 1024;
    private static final long GB_UNIT = MB_UNIT * 1024;

    public static boolean isNetworkAvailable(Context context) {
        return MacAddressResolver.isNetworkAvailable(context);
    }

    public static String getBroadcastAddress() {
        String broadcastAddress = "";
        try {
            // Sets a process-wide system property on every call.
            System.setProperty("java.net.preferIPv4Stack", "true");
            Enumeration niEnum = NetworkInterface.getNetworkInterfaces();
            while (niEnum.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) niEnum.nextElement();
                // The first non-loopback interface with an address that has a broadcast address
                // wins, in enumeration order. IPv6 addresses report a null broadcast and are
                // skipped.
                if (!ni.isLoopback()) {
                    for (InterfaceAddress interfaceAddress : ni.getInterfaceAddresses()) {
                        if (interfaceAddress.getBroadcast() != null) {
                            broadcastAddress = interfaceAddress.getBroadcast().toString().substring(1);
                            return broadcastAddress;

                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any exception is swallowed, and the caller gets the empty string, the same as when
            // no interface matches.
            e.getMessage();
        }
        return broadcastAddress;
    }

    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address across all interfaces, or null
                    // below when there is none or an exception occurs.
                    if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                        return mInetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取wifi ssid
     */
    public static String getWifiSsid(final Activity activity) {
        if (!MacAddressResolver.isNetworkAvailable(activity)) {
            Log.e(TAG, "当前网络不可用");
            return "";
        }
        final WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo info = wifiManager.getConnectionInfo();
        // Android reports the SSID wrapped in double quotes when it is readable, which the replace
        // below removes, e.g. "\"Home\"" becomes Home.
        String wifiId = (info != null ? info.getSSID() : "");
        Log.d(TAG, "wifi ssid :" + wifiId);
        // Android reports "<unknown ssid>" when the name is unavailable. The active network's
        // extra info is used as a fallback when that network is Wi-Fi.
        if (!TextUtils.isEmpty(wifiId) && wifiId.contains("unknown")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo networkInfo;
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiId = networkInfo.getExtraInfo();
            }
        }
        // The check for "unknow" also catches a fallback that is still unknown, and it rejects any
        // real SSID containing that text.
        if (TextUtils.isEmpty(wifiId) || wifiId.contains("unknow")) {
            return "";
        }
        String s = wifiId.replace("\"", "");
        // A 5 GHz network returns the same empty string as an unavailable one, so callers cannot
        // tell the two apart.
        if (MacAddressResolver.isWifi5G(activity)) {
            //不兼容
            Log.e(TAG, "不支持5G频段Wifi");
            return "";
        }
        return s;

    }

    //查询手机默认网关的的IP地址
    public static String getGatewayAddress(Context context) {
        DhcpInfo dhcp = ((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();

        String ip = (dhcp.gateway & 0xFF) + "."
                + ((dhcp.gateway >> 8) & 0xFF) + "."
                + ((dhcp.gateway >> 16) & 0xFF) + "."
                + ((dhcp.gateway >> 24) & 0xFF);

        return ip;
    }

    /**
     * @return 获取wifi的SSID, 简单方式
     */
    public static String getWifiSsidSimple(final Activity activity) {
        if (!MacAddressResolver.isNetworkAvailable(activity)) {
            Log.e(TAG, "当前网络不可用");
            return "";
        }
        final WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo info = wifiManager.getConnectionInfo();
        String wifiId = (info != null ? info.getSSID() : "");
        Log.d(TAG, "wifi ssid :" + wifiId);
        if (!TextUtils.isEmpty(wifiId) && wifiId.contains("unknown")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo networkInfo;
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiId = networkInfo.getExtraInfo();
            }
        }
        if (TextUtils.isEmpty(wifiId) || wifiId.contains("unknow")) {
            return "";
        }
        String s = wifiId.replace("\"", "");
        return s;
    }

    /**
     * The match is case-sensitive, and it is false whenever getWifiSsid returns an empty string,
     * including on a 5 GHz soft AP.
     */
    public static boolean isSoftApEnabled(Activity activity) {
        String ssid = getWifiSsid(activity);
        if (ssid.contains("SOFT_AP")) {
            return true;
        }
        return false;
    }

    /**
     * ssid must be non-null, since contains is called on it directly.
     */
    public static boolean isSoftApSsid(String ssid) {

        if (ssid.contains("SOFT_AP")) {
            return true;
        }
        return false;
    }


    /**
     * 格式化网络速率显示，自动显示B/s、KB/s、MB/s或GB/s字样
     *
     * @param trafficByte 流量，单位：Byte
     * @param isBit       true表示Bit,否则bytes
     * @return 返回显示字符串
     */
    public static String formatTraffic(double trafficByte, boolean isBit) {
        String strResult;

        if (isBit) {
            double bitRate = trafficByte * 8.0;

            if (bitRate < KB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f b/s", bitRate);
            } else if (bitRate < MB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f Kb/s", (bitRate / KB_UNIT));
            } else if (bitRate < GB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f Mb/s", (bitRate / MB_UNIT));
            } else {
                strResult = String.format(Locale.getDefault(), "%.2f Gb/s", (bitRate / GB_UNIT));
            }
        } else {
            if (trafficByte < KB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f B/s", trafficByte);
            } else if (trafficByte < MB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f KB/s", (trafficByte / KB_UNIT));
            } else if (trafficByte < GB_UNIT) {
                strResult = String.format(Locale.getDefault(), "%.1f MB/s", (trafficByte / MB_UNIT));
            } else {
                strResult = String.format(Locale.getDefault(), "%.2f GB/s", (trafficByte / GB_UNIT));
            }
        }

        return strResult;
    }
}
