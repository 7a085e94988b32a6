/*
 * Credentials that initUmeng passes to UMConfigure.init, plus a debug flag.
 */
package com.android.commonbase.share;

public class UmengKeys {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static final boolean IS_DEBUG = false;

}
