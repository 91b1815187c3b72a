package com.obvanix.sdk.third.crash.impl;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.obvanix.sdk.third.crash.impl";
  public static final String BUILD_TYPE = "debug";
}
