/*
 * Shared constants: preference keys, page or source tags and display modes, plus two mutable
 * static values. SERVER_URL_FLAG is read in AppApplication.onCreate to pick the server
 * environment, and UMENG_PUSH_TOKEN matches the key under which the push token is saved.
 */
package com.syrerex.anjounail.Global;

public class AppConstants {

    public static final boolean IS_ENABLED = true;

    public static final String FIRST_LAUNCH = "First_Launch";
    public static final String FIRST_HOME = "First_Home";
    public static final String DIY_FLAG = "diy_flag";
    public static final String LOGIN_ACCOUNT = "login_account";
    public static final String LOGIN_COUNTRY_CODE = "login_country_code";

    public static final String SERVER_URL_FLAG = "server_url_flag";
    public static final String UMENG_PUSH_TOKEN = "umeng_push_token";

    public static final String LAST_VERSION = "last_version";
    public static final String PROTOCOL_VERSION = "protocol_version";
    public static final String PROTOCOL_ACCEPTED = "protocol_accepted";

    public static final String ALBUM_DETAIL = "albumDetail";
    public static final String FOUND = "found";
    public static final String HTML5 = "html5";
    public static final String USER_DETAIL = "userDetail";
    public static final String FEEDBACK = "feedback";
    public static final String PUBLISH = "publish";
    public static final String CHOOSE = "choose";
    public static final String API_SPEED_CHOOSE = "api_speed_choose";

    /**
     * Mutable and shared by the whole process; starts at MODE_SINGLE (1).
     */
    public static int defaultMode = 1;

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    public static final String ZOOM_SIZE = "zoom_size";


    /**
     * Static counter shared by every caller; starts at 0 and nothing in this class changes it.
     */
    public static int pendingCount ;

}
