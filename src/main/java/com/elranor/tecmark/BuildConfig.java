package com.elranor.tecmark;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elranor.tecmark.geaux";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "geauxProduction";
  public static final int VERSION_CODE = 216;
  public static final String VERSION_NAME = "2.3.0";
  public static final String EMAIL = "";
  public static final String NAME = "";
  public static final String MBIRTH = "";
  public static final String PASSWORD = "";
  public static final String PHONE = "";
  public static final String DBIRTH = "";
  public static final String YBIRTH = "";
  public static final String FLAVOR_client = "geaux";
  public static final String FLAVOR_environment = "production";
}
