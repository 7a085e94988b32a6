package com.android.commonbase.Api.vava.RequestImpl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Query maps sent with every request: the token and the language. Retrofit rejects null keys and
 * values, so a missing token is sent as "".
 */
public class ParamsDefine {
    /**
     * Language sent with requests, e.g. "zh" or "en": the device's when the class loads, then the
     * app language each time the app applies one.
     */
    public static String LANGUAGE = Locale.getDefault().getLanguage();

    /**
     * With the logged-in user's token.
     */
    public static Map<String, String> getRequestParamsLogin(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token == null ? "" : token);
        params.put("language", LANGUAGE);
        return params;
    }

    /**
     * With the app-level token (no user).
     */
    public static Map<String, String> getRequestParamsAuth(String token) {
        return getRequestParamsLogin(token);
    }

    public static Map<String, String> getRequestParamsAuth() {
        return getRequestParamsLogin("");
    }

    /**
     * isLogin tells whether token is the user's or the app's.
     */
    public static Map<String, String> getRequestParams(boolean isLogin, String token) {
        return isLogin ? getRequestParamsLogin(token) : getRequestParamsAuth(token);
    }
}
