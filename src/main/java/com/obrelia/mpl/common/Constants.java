/*
 * Collects string constants in one place. Many of them match group names and keys of the
 * configuration map, such as network, EM_network, awsLogger, featureFlags and their entries.
 * Others are HTTP header names and header values.
 */
package com.obrelia.mpl.common;

/**
 * This is a constants file to add constants in one place.
 */
public class Constants {


    public static final String NETWORK = "network";
    public static final String APP_VERSION = "appVersion";
    public static final String ENVIRONMENT = "environment";
    public static final String APP_ID = "appId";
    public static final String PRODUCT_INFO_URL = "productInfoUrl";
    public static final String WEB_SOCKET_URL = "webSocketUrl";
    public static final String APP_LOCALE = "appLocale";
    /**
     * AWS_LOGGER names the awsLogger group. AWS_API_URL is its apiurl key, and EM_AWS_API_URL is
     * the awsapiurl key of EM_network. ConfigManager reads the second in place of the first when
     * transitionEnabled is true.
     */
    public static final String AWS_LOGGER = "awsLogger";
    public static final String AWS_API_URL = "apiurl";
    public static final String EM_AWS_API_URL = "awsapiurl";
    public static final String SHARE_LOGS_ENABLED = "shareLogs";
    /**
     * Matches the EM_network group name exactly, because map lookups are case-sensitive even where
     * ConfigManager compares group names ignoring case.
     */
    public static final String EM_Network = "EM_network";
    public static final String APP_BASE_URL = "appBaseUrl";
    public static final String APP_CONFIG_URL = "appConfigUrl";
    public static final String VAT_RECEIPT_URL = "vatReceiptUrl";
    public static final String PRODUCT_TYPE = "productType";
    public static final String FEATURE_FLAGS = "featureFlags";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APPLICATION_JSON = "application/json";
    public static final String KEY_APP_VERSION = "X-App-Version";
    public static final String KEY_APP_ID = "X-App-Id";
    public static final String DEVICE_LANGUAGE = "X-App-DeviceLanguage";
    /**
     * The hyphenated tag and the underscored locale below are distinct strings and are not
     * interchangeable.
     */
    public static final String DEVICE_LANGUAGE_DE = "de-De";
    public static final String DEVICE_LANGUAGE_US = "en-US";
    public static final String DEVICE_LOCALE_DE = "de_DE";
    public static final String DEVICE_TYPE = "X-App-DeviceType";
    public static final String DEVICE_TYPE_ANDROID = "android";
    public static final String KEY_USER_AUTH_TOKEN = "X-User-Auth-Token";
    public static final String HEADER_APP_LOCALE = "X-App-Locale";
    public static final String KEY_API_KEY = "X-Api-Key";
    public static final String API_KEY = "apiKey";
    /**
     * MWISE and MWise hold the same value.
     */
    public static final String MWISE = "mWise";
    public static final String MWise = "mWise";
    /**
     * Names the featureFlags entry that ConfigManager checks before redirecting URL lookups to
     * EM_network; the default map in AppConfigMap sets no such entry.
     */
    public static final String TRANSITION_ENABLED = "transitionEnabled";
    public static final String X_ENCRYPTION_KEY = "X-Encryption-Key";
    public static final String DB_UPDATE_INTERVAL = "dbUpdateInterval";

}
