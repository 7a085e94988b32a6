package com.android.commonbase.Utils.Utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class ColorSpanUtils {

    /**
     * The text with the first occurrence of target drawn in color.
     */
    public static SpannableStringBuilder highlight(String text, String target, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(target);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
