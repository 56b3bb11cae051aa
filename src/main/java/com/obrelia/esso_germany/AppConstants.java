/*
 * Holds the section name "network" and the six key names that AppUtil.getNetWorkConfig reads from
 * that section to fill endpoint URLs and request header values.
 */
package com.obrelia.esso_germany;

/**
 * Contains app specific keys
 */
public class AppConstants {

    public static final String NETWORK = "network";
    public static final String WEB_SOCKET_URL = "webSocketUrl";
    public static final String APP_BASE_URL = "appBaseUrl";
    public static final String VAT_RECEIPT_URL = "vatReceiptUrl";
    public static final String APP_LOCALE = "appLocale";
    public static final String APP_ID = "appId";
    public static final String APP_VERSION = "appVersion";
}
