package com.android.commonbase.Api.vava.RequestImpl;

import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;

/**
 * Current server environment. Codes: 1001 dev, 1009 US dev, 1006 uat, 1010 US uat, 1007 prod,
 * 1011 US prod, 1012 pre-release.
 * <p>
 * The Java system property {@value #LOCAL_SERVER_PROPERTY} (e.g. "http://127.0.0.1:8080/")
 * replaces every host the app talks to: api, env-proxy, mi-api upload, update and H5/file host
 * all become that one URL, whatever the environment code.
 */
public class ConstantService {
    public static final String LOCAL_SERVER_PROPERTY = "anjou.server";

    public static int sCurrentHost;
    public static boolean isDebug = false;

    /**
     * The replacement server from the system property, or null when none is set.
     */
    public static String getLocalServer() {
        return System.getProperty(LOCAL_SERVER_PROPERTY);
    }

    /**
     * Chooses the environment and points RetrofitManager's api, H5 and app hosts at it, dropping
     * services cached for the old host. Unknown codes fall back to prod.
     */
    public static void setDevelop(int env) {
        String prefix;
        switch (env) {
            case 1001:
                prefix = "dev-";
                break;
            case 1009:
                prefix = "usa-dev-";
                break;
            case 1006:
                prefix = "uat-";
                break;
            case 1010:
                prefix = "usa-uat-";
                break;
            case 1011:
                prefix = "usa-";
                break;
            case 1012:
                prefix = "pre-";
                break;
            default:
                env = 1007;
                prefix = "";
                break;
        }
        sCurrentHost = env;
        String localServer = getLocalServer();
        if (localServer != null) {
            RetrofitManager.setBaseUrl(localServer);
            RetrofitManager.setH5Host(localServer);
            RetrofitManager.setAppHost(localServer);
        } else {
            RetrofitManager.setBaseUrl("https://" + prefix + "api.app.example/");
            RetrofitManager.setH5Host("https://" + prefix + "h5.app.example/");
            RetrofitManager.setAppHost("https://" + prefix + "ota.app.example/");
        }
        RetrofitManager.clearCache();
    }
}
