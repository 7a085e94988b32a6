package com.company.libsetnetwork;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.company.libsetnetwork";
  public static final String BUILD_TYPE = "release";
}
