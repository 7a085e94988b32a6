package com.android.commonbase.Utils.Utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Drops a leading byte-order mark and surrounding blanks; null becomes "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return text.trim();
    }
}
