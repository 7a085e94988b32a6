package com.android.commonbase.Utils.Utils;

import android.util.Patterns;

public class ValidateUtils {

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * 5 to 15 digits, the national number without the dialing code.
     */
    public static boolean isPhone(String text) {
        return text != null && text.matches("\\d{5,15}");
    }
}
