package com.zaltemex.work;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltemex.work";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "common";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "4.2.3";
  public static final String ADVTER_CHANNEL_NAME = "common";
  public static final String BASE_URL = "https://mall.example/";
  public static final String CHANNEL_NAME = "公共";
}
