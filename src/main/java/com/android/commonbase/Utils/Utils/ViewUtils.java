package com.android.commonbase.Utils.Utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Click throttling and input filters.
 */
public class ViewUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastClick(500);
    }

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * True when the previous click was less than intervalMs ago; each call counts as a click.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }

    /**
     * Replaces the filters of the field with one that drops spaces.
     */
    public static void setNoSpaceFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            return text.contains(" ") ? text.replace(" ", "") : null;
        }});
    }

    public static void clearFilters(EditText editText) {
        editText.setFilters(new InputFilter[0]);
    }

    /**
     * False for emoji (surrogate pairs) and other symbol characters.
     */
    public static boolean isValidChar(char c) {
        return !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL;
    }
}
