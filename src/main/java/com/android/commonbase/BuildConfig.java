package com.android.commonbase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.commonbase";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1104;
  public static final String VERSION_NAME = "1.1.4";
}
