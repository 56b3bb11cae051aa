package com.obrelia.mpl.common.utils;

import com.obrelia.mpl.common.Constants;
import com.obrelia.mpl.common.config.ConfigManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Request headers and network settings for the SDK modules (loyalty adapter, mobile events) that
 * build their calls from the shared config rather than from the framework.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Headers of a call made without a signed-in user, with the given API key.
     */
    public static Map<String, String> getCommonRequestHeaders(String apiKey) {
        // Each call builds a new mutable map, so the session and encryption variants can add their
        // own keys without touching another caller's headers.
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.CONTENT_TYPE, Constants.APPLICATION_JSON);
        // String.valueOf turns a missing config value into the text "null" instead of a null
        // header value. The same holds for the API key, token and encryption key below.
        headers.put(Constants.KEY_APP_VERSION, String.valueOf(ConfigManager.get(Constants.NETWORK, Constants.APP_VERSION)));
        headers.put(Constants.KEY_APP_ID, String.valueOf(ConfigManager.get(Constants.NETWORK, Constants.APP_ID)));
        headers.put(Constants.HEADER_APP_LOCALE, String.valueOf(ConfigManager.get(Constants.NETWORK, Constants.APP_LOCALE)));
        headers.put(Constants.DEVICE_LANGUAGE, getDeviceLanguage());
        headers.put(Constants.DEVICE_TYPE, Constants.DEVICE_TYPE_ANDROID);
        headers.put(Constants.KEY_API_KEY, String.valueOf(apiKey));
        return headers;
    }

    /**
     * Common headers plus the signed-in user's session token.
     */
    public static Map<String, String> getSessionHeader(String authToken, String apiKey) {
        // Each layer only adds its own key on top of the common set, so a change to the common
        // headers reaches all three variants.
        Map<String, String> headers = getCommonRequestHeaders(apiKey);
        headers.put(Constants.KEY_USER_AUTH_TOKEN, String.valueOf(authToken));
        return headers;
    }

    /**
     * Session headers plus the key that the backend masks card data with.
     */
    public static Map<String, String> getEncryptionKey(String authToken, String apiKey, String encryptKey) {
        Map<String, String> headers = getSessionHeader(authToken, apiKey);
        headers.put(Constants.X_ENCRYPTION_KEY, String.valueOf(encryptKey));
        return headers;
    }

    /**
     * The configured backend environment, e.g. "Prod" or "Staging".
     */
    public static String getNetworkEnvironment() {
        return ConfigManager.get(Constants.NETWORK, Constants.ENVIRONMENT);
    }

    private static String getDeviceLanguage() {
        // Only the language part of the default locale is checked and the region is ignored:
        // German in Austria still gives the German value.
        String language = Locale.getDefault().getLanguage();
        if ("de".equalsIgnoreCase(language)) {
            return Constants.DEVICE_LANGUAGE_DE;
        }
        // Both Norwegian codes, nb and no, give "nb-NO". Any other language falls back to the US
        // value.
        if ("nb".equalsIgnoreCase(language) || "no".equalsIgnoreCase(language)) {
            return "nb-NO";
        }
        return Constants.DEVICE_LANGUAGE_US;
    }
}
