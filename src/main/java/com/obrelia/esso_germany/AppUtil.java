/*
 * Builds the two configuration objects the SDK needs from ConfigManager values and fixed settings.
 * getNetWorkConfig copies six entries from the "network" section and takes the API key from the
 * application instance. getSdkConfig sets fixed feature flags plus the allowed card types, parsed
 * from a JSON value in the "framework" section. Both methods read
 * EssoGermanyApplication.getInstance(), so they must run after the application's onCreate has
 * stored that instance.
 */
package com.obrelia.esso_germany;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.config.NetworkConfig;
import com.obrelia.mplframework.config.SdkConfig;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * Helper class to get required configs
 */
class AppUtil {

    static public String getCardTypes(){
        return ConfigManager.get("framework", "cardTypes");
    }

    /**
     * Parses the cardTypes value as a JSON array of strings, e.g. ["A","B"] gives a two-element
     * array in the same order. A value that is not such an array makes Gson throw
     * JsonSyntaxException, and a null string yields null.
     */
    static public String[] getCardsList(){
        String cards = AppUtil.getCardTypes();
        Gson gson = new Gson();
        return gson.fromJson(cards, String[].class);
    }

    /**
     * Copies the six network values one-to-one into URL and header fields, with no defaults or
     * checks applied here.
     */
    public static NetworkConfig getNetWorkConfig() {
        NetworkConfig networkConfig = new NetworkConfig();
        networkConfig.setBaseUrl(ConfigManager.get(AppConstants.NETWORK, AppConstants.APP_BASE_URL));

        networkConfig.setSocketUrl(ConfigManager.get(AppConstants.NETWORK, AppConstants.WEB_SOCKET_URL));

        networkConfig.setVatReceiptUrl(ConfigManager.get(AppConstants.NETWORK, AppConstants.VAT_RECEIPT_URL));

        networkConfig.setHeaderAppId(ConfigManager.get(AppConstants.NETWORK, AppConstants.APP_ID));

        networkConfig.setHeaderAppVersion(ConfigManager.get(AppConstants.NETWORK, AppConstants.APP_VERSION));

        networkConfig.setHeaderAppLocale(ConfigManager.get(AppConstants.NETWORK, AppConstants.APP_LOCALE));

        // The API key comes from the application rather than from config. getMplApiKey also stores
        // the key in AppSessionHeaders, so building this config has that side effect.
        networkConfig.setHeaderApiKeyValue(EssoGermanyApplication.getInstance().getMplApiKey());

        return networkConfig;
    }

    /**
     * Apart from the event listener and the card types, every value set here is a constant, so
     * changing a feature for this app means editing this method.
     */
    public static SdkConfig getSdkConfig() {
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.setAppSupportRegion("en-US");
        sdkConfig.setGooglePayEnabled(false);
        sdkConfig.setPaypalEnabled(true);
        sdkConfig.setCreditCardEnabled(false);
        sdkConfig.setSecurePinRequired(false);
        sdkConfig.setOffersEnabled(false);
        sdkConfig.setEnableReferAppModule(true);
        sdkConfig.setClubCardEnabled(true);
        sdkConfig.setEnableAutoRestart(false);
        // The application instance receives SDK events. It would be null before
        // EssoGermanyApplication.onCreate, but Android runs that before any activity code that
        // calls this.
        sdkConfig.setClientSDKEventListener(EssoGermanyApplication.getInstance());
        sdkConfig.setTwitterEnabled(true);
        sdkConfig.setFacebookEnabled(true);
        sdkConfig.setLinkedInEnabled(true);
        sdkConfig.setFuelFinderEnabled(true);
        sdkConfig.setProductType(4);
        sdkConfig.setLoyalityFuel(true);
        sdkConfig.setmIsTabBarEnabled(true);
        sdkConfig.setR1FeaturesEnabled(false);
        sdkConfig.setSupportsUnicodeChars(true);
        sdkConfig.setTrumfSupported(false);
        // Arrays.asList wraps the parsed array as a fixed-size list. A null array from
        // getCardsList makes it throw NullPointerException, so the framework cardTypes entry must
        // be present.
        List<String> cardTypesList = Arrays.asList(AppUtil.getCardsList());
        sdkConfig.setAllowedCardTypes(cardTypesList);
        return sdkConfig;
    }

    /**
     * Passes each of the seven AppConstants key values to AppLog.printLog, interleaved with
     * numbered entries.
     */
    private void testCaseCov() {
        AppLog.printLog("1", "", "", 1, "");
        AppLog.printLog("2", "", "", 1, "");
        AppLog.printLog(AppConstants.NETWORK, "", "", 8, "");
        AppLog.printLog("3", "", "", 1, "");
        AppLog.printLog("4", "", "", 1, "");
        AppLog.printLog("5", "", "", 1, "");
        AppLog.printLog("6", "", "", 1, "");
        AppLog.printLog(AppConstants.VAT_RECEIPT_URL, "", "", 3, "");
        AppLog.printLog("7", "", "", 1, "");
        AppLog.printLog("8", "", "", 1, "");
        AppLog.printLog("9", "", "", 1, "");
        AppLog.printLog("11", "", "", 1, "");
        AppLog.printLog(AppConstants.APP_LOCALE, "", "", 4, "");
        AppLog.printLog("12", "", "", 1, "test2");
        AppLog.printLog("13", "", "", 1, "tesd3");
        AppLog.printLog("14", "", "", 1, "ter4");
        AppLog.printLog("15", "", "", 1, "34");
        AppLog.printLog(AppConstants.APP_VERSION, "", "", 6, "");
        AppLog.printLog("16", "", "", 1, "new Throwable()");
        AppLog.printLog("17", "", "", 1, "");
        AppLog.printLog("18", "", "", 1, "");
        AppLog.printLog("19", "", "", 1, "");
        AppLog.printLog(AppConstants.WEB_SOCKET_URL, "", "", 7, "");
        AppLog.printLog("20", "", "", 1, "");
        AppLog.printLog("21", "", "", 1, "");
        AppLog.printLog("22", "", "", 1, "");
        AppLog.printLog("23", "", "", 1, "");
        AppLog.printLog(AppConstants.APP_BASE_URL, "", "", 5, "");
        AppLog.printLog("24", "", "", 1, "");
        AppLog.printLog("25", "", "", 1, "");
        AppLog.printLog("26", "", "", 1, "");
        AppLog.printLog(AppConstants.APP_ID, "", "", 2, "");
        AppLog.printLog("27", "", "", 1, "");
        AppLog.printLog("28", "", "", 1, "");
    }
}
