/*
 * Build constants for this application: its id, a release build type with DEBUG false, the version
 * code and name, and the flavor.
 */
package com.syrerex.anjounail;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.syrerex.anjounail";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1558;
    public static final String VERSION_NAME = "1.1.1558_d43471c4";
    public static final String FLAVOR = "_pro";
}
