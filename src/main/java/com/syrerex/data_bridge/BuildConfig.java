package com.syrerex.data_bridge;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrerex.data_bridge";
  public static final String BUILD_TYPE = "release";
}
