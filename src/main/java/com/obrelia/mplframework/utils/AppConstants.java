package com.obrelia.mplframework.utils;

import android.content.Context;

import com.obrelia.mpl.common.Constants;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

/**
 * Shared constants and the header maps sent with the backend calls. ServiceGenerator replaces all
 * request headers with the map it is given, so each map is the full header set of its call.
 */
public final class AppConstants {

    public static final String MINUS_SEPERATOR = "-";
    public static final String DOT = ".";
    public static final String NEWLINE_STRING = "\n";
    public static final String EQUALTO_SYMBOL = "=";
    public static final String PLUS_SYMBOL = "+";
    public static final int SCREEN_FUEL_STATION_DETAIL = 1;

    /**
     * Google Pay client settings: test environment, the supported methods and cards as lists, the
     * shipping countries as a JSON array.
     */
    public static final int PAYMENTS_ENVIRONMENT = 3;
    public static final List<String> GOOGLE_WALLET_SUPPORTED_METHODS = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");
    public static final List<String> SUPPORTED_CARDS = Arrays.asList("MASTERCARD", "VISA");
    public static final String SHIPPING_SUPPORTED_COUNTRIES = "[\"DE\", \"GB\"]";

    private static final String AUTHORIZATION = "Authorization";
    private static final String FIREBASE_APP_CHECK = "X-Firebase-AppCheck";
    private static final String CONSUMER_ID = "X-Consumer-Id";
    private static final String DEVICE_ID = "X-Device-Id";

    private AppConstants() {
    }

    /**
     * Headers of a call made without a signed-in user.
     */
    public static Map<String, String> getCommonRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.CONTENT_TYPE, Constants.APPLICATION_JSON);
        headers.put(Constants.KEY_APP_VERSION, String.valueOf(UrlUtility.getAppVersion()));
        headers.put(Constants.KEY_APP_ID, String.valueOf(UrlUtility.getAppId()));
        headers.put(Constants.HEADER_APP_LOCALE, String.valueOf(UrlUtility.getAppLocale()));
        headers.put(Constants.DEVICE_LANGUAGE, Utility.setDeviceLanguage(Locale.getDefault().toString()));
        headers.put(Constants.DEVICE_TYPE, Constants.DEVICE_TYPE_ANDROID);
        headers.put(Constants.KEY_API_KEY, String.valueOf(FirstFuelApplication.getInstance().getMplApiKey()));
        return headers;
    }

    /**
     * Common headers plus the signed-in user's session token.
     */
    public static Map<String, String> getSessionHeader(String authToken) {
        Map<String, String> headers = getCommonRequestHeaders();
        headers.put(Constants.KEY_USER_AUTH_TOKEN, String.valueOf(authToken));
        return headers;
    }

    /**
     * Session headers plus the key that the backend masks card data with.
     */
    public static Map<String, String> getEncryptionKey(String encryptionKey, String authToken) {
        Map<String, String> headers = getSessionHeader(authToken);
        headers.put(Constants.X_ENCRYPTION_KEY, String.valueOf(encryptionKey));
        return headers;
    }

    /**
     * Login headers: the common set plus the Firebase App Check token of this device.
     */
    public static Map<String, String> loginRequestHeader(String appCheckToken) {
        Map<String, String> headers = getCommonRequestHeaders();
        headers.put(FIREBASE_APP_CHECK, String.valueOf(appCheckToken));
        return headers;
    }

    /**
     * Headers for the card tokeniser whose URL, token and key the backend hands out.
     */
    public static Map<String, String> getAddCardHeader(String tokenId, String apiKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.CONTENT_TYPE, Constants.APPLICATION_JSON);
        headers.put(AUTHORIZATION, String.valueOf(tokenId));
        headers.put(Constants.KEY_API_KEY, String.valueOf(apiKey));
        return headers;
    }

    /**
     * Session headers plus the PayPal authorisation token of the app.
     */
    public static Map<String, String> getPayPalSessionHeader(String authToken) {
        Map<String, String> headers = getSessionHeader(authToken);
        headers.put(AUTHORIZATION, String.valueOf(FirstFuelApplication.getInstance().getMplPaypalAuthToken()));
        return headers;
    }

    public static Map<String, String> getLinkedInCommonRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.CONTENT_TYPE, "application/x-www-form-urlencoded");
        return headers;
    }

    public static Map<String, String> getLinkedInShareRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.CONTENT_TYPE, Constants.APPLICATION_JSON);
        headers.put("X-Restli-Protocol-Version", "2.0.0");
        return headers;
    }

    /**
     * Headers of the pump-status web socket of a signed-in user.
     */
    public static Map<String, String> getOpenSocketConnectionHeaders(String authToken, String consumerId) {
        Map<String, String> headers = getSessionHeader(authToken);
        headers.put(CONSUMER_ID, String.valueOf(consumerId));
        return headers;
    }

    /**
     * Headers of the guest pump-status web socket, keyed by this device.
     */
    public static Map<String, String> getOpenGCOSocketConnectionHeaders(Context context) {
        Map<String, String> headers = getCommonRequestHeaders();
        headers.put(DEVICE_ID, Utility.getDeviceId(context));
        return headers;
    }

    public static Map<String, String> getGCOVatReceiptRequestBuilder() {
        Map<String, String> headers = getCommonRequestHeaders();
        headers.put(Constants.CONTENT_TYPE, "application/pdf");
        return headers;
    }

    /**
     * GET request for the PDF VAT receipt of a signed-in user's transaction.
     */
    public static Request getVatReceiptRequestBuilder(String userId, String authToken, String globalTxnId) {
        Request.Builder builder = new Request.Builder()
                .url(UrlUtility.getVatReceiptUrl() + UrlUtility.CONSUMERS + userId + "/receipt/vat/" + globalTxnId)
                .get();
        for (Map.Entry<String, String> header : getSessionHeader(authToken).entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public static String getAppSupportRegion() {
        return FirstFuelApplication.getInstance().getSdkConfig().getAppSupportRegion();
    }

    /**
     * The configured backend environment, e.g. "Prod".
     */
    public static String getAppDefaultEnvironment() {
        return ConfigManager.get(Constants.NETWORK, Constants.ENVIRONMENT, "Prod");
    }
}
