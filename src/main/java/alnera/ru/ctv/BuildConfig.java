package alnera.ru.ctv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "tv.online.iptv.belarus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "belTV";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.0";
}
