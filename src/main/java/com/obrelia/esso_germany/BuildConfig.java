package com.obrelia.esso_germany;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean isFireBaseEnabled = false;
  public static final boolean isCrashlyticsEnabled = false;
  public static final String CERT_PIN_KEY="sha256/O/0bEoeuaA+F0cwgPtqQKEn4k6tHU1kVI0ZqR1orB/U=";
  public static final String APPLICATION_ID = "com.obrelia.esso_germany";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Esso";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "4.2.0";
}
