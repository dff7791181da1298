package jp.co.dravorio.NPK;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.co.dravorio.NPK";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3110;
  public static final String VERSION_NAME = "3.060";
}
