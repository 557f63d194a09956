package com.aldelix.isagredo.hemavlayers.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.aldelix.isagredo.hemavlayers.presentation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.1.30";
  public static final String API_URL = "https://api.example/";
  public static final String GEO_API_URL = "http://geo.example:8080";
}
