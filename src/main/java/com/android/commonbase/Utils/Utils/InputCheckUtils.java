package com.android.commonbase.Utils.Utils;

public class InputCheckUtils {

    /**
     * 4 to 16 letters and digits.
     */
    public static boolean isValidInviteCode(String code) {
        return code != null && code.matches("[A-Za-z0-9]{4,16}");
    }
}
