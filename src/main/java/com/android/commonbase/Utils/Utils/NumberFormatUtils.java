/*
 * Formats numbers for display with DecimalFormat and parses strings to numbers without throwing.
 * The patterns fix or cap the decimals and some prepend a yuan sign; every String-taking formatter
 * goes through parseDoubleSafe, so null, empty or malformed text prints as 0 in that pattern.
 */
package com.android.commonbase.Utils.Utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * Counts characters after the first dot: "3.140" gives 3, "5." gives 0 because split drops the
     * trailing empty piece, and "1.2.3" gives 1 since only the second piece counts.
     */
    public static int countDecimals(String inputStr) {
        int result = 0;
        if (inputStr.contains(".")) {
            String[] splits = inputStr.split("\\.");
            if (splits.length > 1) {
                result = splits[1].length();
            }
        }
        return result;
    }

    /**
     * Pads only single-character results: 7 becomes "07" and 0 becomes "00", while 12 and -5
     * already have two characters and come back unchanged.
     */
    public static String padZero(int value) {
        String valueStr = String.valueOf(value);
        if (valueStr.length() > 1) return valueStr;

        return "0" + valueStr;
    }

    public static String formatOneDecimal(double resource) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding, so 2.25 formats
        // as "2.2" and the separator may be a comma; the 0 before the point keeps 0.5 as "0.5".
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(resource);
    }

    public static String formatTwoDecimals(double resource) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(resource);
    }

    public static String formatOptionalOneDecimal(double d) {
        // The # drops a zero decimal: 3.0 gives "3", 3.14 gives "3.1".
        DecimalFormat format = new DecimalFormat("##0.#");
        return format.format(d);
    }

    public static String formatOptionalTwoDecimals(double d) {
        DecimalFormat format = new DecimalFormat("##0.##");
        return format.format(d);
    }

    public static String formatIntString(String str) {
        // Rounds half to even: "2.5" gives "2", "3.5" gives "4", and unparsable text gives "0".
        double value = parseDoubleSafe(str);
        DecimalFormat format = new DecimalFormat("0");
        return format.format(value);
    }

    public static String formatYuanInt(double value) {
        DecimalFormat format = new DecimalFormat("0");
        // This is the fullwidth ￥, a different character from the ¥ used by formatYuanTwoDecimals.
        return "￥" + format.format(value);
    }

    public static String formatCurrencyValue(double value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(value);
    }

    /**
     * 字符串自动转为 double 后格式化
     */
    public static String formatTwoDecimalsString(String value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(parseDoubleSafe(value));
    }

    public static String formatYuanTwoDecimals(double value) {
        DecimalFormat format = new DecimalFormat("##0.00");
        return "¥" + format.format(value);
    }

    public static String formatYuanTwoDecimalsString(String value) {
        DecimalFormat format = new DecimalFormat("##0.00");
        return "¥" + format.format(parseDoubleSafe(value));
    }

    public static String prefixWithTwoDecimals(String prefix, String value) {
        DecimalFormat format = new DecimalFormat("##0.00");
        return prefix + format.format(parseDoubleSafe(value));
    }

    public static String formatOneDecimalString(String value) {
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(parseDoubleSafe(value));
    }

    public static String formatTwoDecimalsSafe(String value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(parseDoubleSafe(value));
    }

    /**
     * Returns 0 for null, "" and text Double.parseDouble rejects; surrounding spaces are accepted,
     * so " 2 " gives 2.0, and "1e3" gives 1000.0.
     */
    public static double parseDoubleSafe(String s) {
        double result = 0;
        try {
            if (s == null || s.equals("")) {
                return 0;
            }

            result = Double.parseDouble(s);
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    public static float parseFloatSafe(String s) {
        float result = 0;
        try {
            if (s == null || s.equals("")) {
                return 0;
            }

            result = Float.parseFloat(s);
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    /**
     * Falls back to parseDoubleSafe and truncates when the text is not an integer: "3.9" gives 3,
     * "-3.9" gives -3, "1e10" clamps to Integer.MAX_VALUE, and "abc" gives 0.
     */
    public static int parseIntSafe(String s) {
        int result = 0;
        try {
            if (s == null || s.equals("")) {
                return 0;
            }
            result = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            try {
                return (int) parseDoubleSafe(s);
            } catch (Exception e) {
                result = 0;
                return 0;
            }
        }
        return result;
    }

    public static long parseLongSafe(String s) {
        long result = 0;
        try {
            if (s == null || s.equals("")) {
                return 0;
            }
            // No decimal fallback here, unlike parseIntSafe: "3.9" gives 0.
            result = Long.parseLong(s);
        } catch (NumberFormatException nfe) {
            result = 0;
        }
        return result;
    }

    public static int booleanToInt(boolean flag) {
        int result = 0;
        if (flag) {
            result = 1;
        }
        return result;
    }
}
