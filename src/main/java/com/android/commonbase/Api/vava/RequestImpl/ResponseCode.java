package com.android.commonbase.Api.vava.RequestImpl;

import android.content.Context;

import java.util.HashMap;

/**
 * Local messages for state codes, filled once by the application.
 */
public class ResponseCode {
    private static final HashMap<String, String> codeMap = new HashMap<>();

    public interface ISetCodeCallback {
        void setCodeMap(HashMap<String, String> codeMap);
    }

    public static void setCode(ISetCodeCallback callback) {
        callback.setCodeMap(codeMap);
    }

    /**
     * The local message of the code, or null when it has none.
     */
    public static String getCodeMsg(Context context, String code) {
        return codeMap.get(code);
    }
}
