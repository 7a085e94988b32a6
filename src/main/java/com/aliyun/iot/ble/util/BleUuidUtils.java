/*
 * Converts Bluetooth UUID strings to their short SIG form when possible. extractShortUuid
 * uppercases the text, tries the 16-bit pattern, then the 32-bit pattern, and otherwise yields an
 * empty string. shortenUuidString and shortenUuid fall back to the full text when that result is
 * empty.
 */
package com.aliyun.iot.ble.util;

import android.text.TextUtils;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 蓝牙 UUID 相关工具类。
 *
 */
public class BleUuidUtils {

    /**
     * The Bluetooth SIG base UUID; 16- and 32-bit assigned numbers occupy its first 32 bits.
     */
    public static final UUID BASE_UUID = BleUtils.toUuid("00000000-0000-1000-8000-00805F9B34FB");

    private final static long BASE_UUID_LEAST_BITS = BASE_UUID.getLeastSignificantBits();
    private final static long BASE_UUID_MOST_BITS = BASE_UUID.getMostSignificantBits();

    /**
     * Only uppercase hex is accepted, which is why extractShortUuid uppercases first. For example,
     * "0000180d-0000-1000-8000-00805f9b34fb" gives "180D".
     */
    private static final Pattern SHORT16_PATTERN = Pattern.compile("0000([0-9A-F]{4})-0000-1000-8000-00805F9B34FB");
    /**
     * This pattern also matches every 16-bit form, so it must be tried second, or "180D" would
     * come back as "0000180D".
     */
    private static final Pattern SHORT32_PATTERN = Pattern.compile("([0-9A-F]{8})-0000-1000-8000-00805F9B34FB");

    public static final UUID SERVICE_FEB3_UUID = BleUtils.toUuid("FEB3");
    public static final UUID DESCRIPTOR_2901_UUID = BleUtils.toUuid("2901");
    public static final UUID CLIENT_CONFIG_UUID = BleUtils.toUuid("2902");

    public static final int CODE_424 = 424;
    private static final int CODE_6183 = 6183;
    private static final int CODE_6184 = 6184;
    private static final int CODE_10971 = 10971;
    private static final int CODE_10972 = 10972;
    private static final int CODE_10973 = 10973;
    private static final int CODE_10974 = 10974;
    private static final int CODE_65532 = 65532;
    private static final int CODE_65533 = 65533;
    private static final int CODE_65533_ALT = 65533;
    private static final int CODE_65535 = 65535;
    private static final int CODE_41 = 41;
    private static final int CODE_42 = 42;
    private static final int CODE_43 = 43;
    private static final int CODE_36 = 36;

    /**
     * 如果是 SIG Uuid 则返回短字符串,否则返回原字符串.
     */
    public static String shortenUuidString(String uuid) {
        String shortUuid = BleUuidUtils.extractShortUuid(uuid);
        // A non-SIG UUID yields "", so the input is returned unchanged, keeping its original case.
        if (!TextUtils.isEmpty(shortUuid)) {
            return shortUuid;
        }
        return uuid;
    }

    /**
     * 如果是 SIG Uuid 则返回短字符串,否则返回原字符串.
     */
    public static String shortenUuid(UUID uuid) {
        // UUID.toString gives lowercase text, so a non-SIG result is lowercase.
        return shortenUuidString(uuid.toString());
    }

    /**
     * 取出 SIG 标准 Uuid 的短字符串。
     */
    public static String extractShortUuid(String uuid) {
        // A null uuid throws a NullPointerException here.
        String text = uuid.toUpperCase();
        Matcher matcher = SHORT16_PATTERN.matcher(text);
        // matches() needs the whole string to fit, so any surrounding text means no match.
        if (matcher.matches()) {
            text = matcher.group(1);
        } else {
            matcher = SHORT32_PATTERN.matcher(text);
            if (matcher.matches()) {
                text = matcher.group(1);
            } else {
                text = "";
            }
        }
        return text;
    }
}
