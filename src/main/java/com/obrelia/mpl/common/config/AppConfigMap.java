/*
 * Builds the app's built-in configuration as a two-level map. ROOT_MAP maps each group name to an
 * ArrayMap of string keys to string values, except profileCompletionConfigDetailsList, which maps
 * to a list of JSON strings. The static block fills the map once, when the class is first
 * initialized, and init() then publishes it as ConfigMap.ROOT_MAP, the map ConfigManager reads and
 * writes. Every value is text, and numbers, flags and bracketed lists are parsed, if at all, by
 * whichever ConfigManager getter the caller picks. init() has to run before ConfigManager reads,
 * or lookups meet an empty map and return null or the caller's default.
 */
package com.obrelia.mpl.common.config;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class AppConfigMap {

    /**
     * Package-private, so code outside this package reaches this map only through
     * ConfigMap.ROOT_MAP after init().
     */
    static ArrayMap<String, Object> ROOT_MAP = new ArrayMap<String, Object>();

    static {
        // socialShare
        ArrayMap<String, String> medallia = new ArrayMap<String, String>();
        // The local named medallia fills the socialShare group, while the medallia group is built
        // separately in medalliaMap; their interval keys do not clash because they sit in
        // different groups. "1-5" is not a number, so getInteger would throw NumberFormatException
        // on it and it must be read with get.
        medallia.put("interval", "1-5");
        medallia.put("enableSocialShare", "false");
        ROOT_MAP.put("socialShare", medallia);

        // framework
        ArrayMap<String, String> framework = new ArrayMap<String, String>();
        framework.put("daisyVersion", "1000");
        // Bracketed values like this are plain strings, not parsed lists; any splitting is left to
        // the caller.
        framework.put("cardTypes", "[VISA, MASTERCARD]");
        framework.put("preAuthAmount", "100");
        framework.put("geoFencingRadius", "60");
        framework.put("fuelFinderRadius", "16");
        framework.put("quavavioMessageVersion", "2.2.0");
        framework.put("giropayOnboardingCallbackTimeout1", "1500");
        framework.put("giropayOnboardingCallbackTimeout2", "1800");
        framework.put("sessionTimeoutInterval", "31557600");
        framework.put("broadcastBannerNLIDTimer", "5");
        framework.put("broadcastBannerLIDTimer", "5");
        // preAuthRange is another bracketed string, so getInteger on it would throw
        // NumberFormatException.
        framework.put("preAuthRange", "[20,50,100,150,200]");
        framework.put("driveOffInterval", "5");
        framework.put("cardLimit", "5");
        ROOT_MAP.put("framework", framework);
        //em_network
        ArrayMap<String, String> em_network = new ArrayMap<String, String>();
        // EM_network repeats the five URL keys of the network group with identical values, and its
        // awsapiurl equals awsLogger's apiurl. With these defaults, the transitionEnabled redirect
        // in ConfigManager therefore returns the same strings. It changes a result only after
        // set() alters one of the groups.
        em_network.put("appBaseUrl", "https://gateway.app.example/api/");
        em_network.put("appConfigUrl", "https://static.app.example/json/");
        em_network.put("vatReceiptUrl", "https://gateway.app.example/api/");
        em_network.put("productInfoUrl", "https://static.app.example/styleguideresources/html/GERMANY/");
        em_network.put("webSocketUrl", "wss://socket.app.example/api/websocket");
        em_network.put("awsapiurl", "https://logs.app.example/api/log");
        ROOT_MAP.put("EM_network",em_network);
        //profileCompletionConfigDetailsList
        ArrayList<String> profileCompletionConfigDetailsList = new ArrayList<String>();
        // Each entry is a JSON object kept as a raw string, in insertion order, which is not
        // sorted by sequence (1, 4, 2, 5, 6, 7, 3, 8). The percentage fields add up to 100: two
        // entries of 20 and six of 10.
        profileCompletionConfigDetailsList.add("{\"sequence\":1,\"field\":\"termsandconditions\",\"percentage\":20,\"displaySequence\":1,\"name\":\"Accepted Privacy Policy and Terms and Conditions\",\"message\":\"Verify your email address. Open Inbox\",\"categoryName\":\"User Profile\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":4,\"field\":\"emailverified\",\"percentage\":20,\"displaySequence\":2,\"name\":\"Email Verified\",\"message\":\"Add a payment method to pay at the pump\",\"categoryName\":\"User Profile\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":2,\"field\":\"firstnameandlastname\",\"percentage\":10,\"displaySequence\":3,\"name\":\"Set First and Last Name\",\"message\":\"Verify your email address. Open Inbox\",\"categoryName\":\"User Profile\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":5,\"field\":\"paymentmethod\",\"percentage\":10,\"displaySequence\":1,\"name\":\"Payment Method\",\"message\":\"Add DeutschlandCard & never miss out on points again\",\"categoryName\":\"Payment Method\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":6,\"field\":\"adddeutschlandcard\",\"percentage\":10,\"displaySequence\":1,\"name\":\"Add Deutschland Card\",\"message\":\"Automatically locate your station?\",\"categoryName\":\"Loyalty Onboarding\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":7,\"field\":\"locationservices\",\"percentage\":10,\"displaySequence\":1,\"name\":\"Location Services\",\"message\":\"Tell us how often you'd like to hear from us\",\"categoryName\":\"Permissions\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":3,\"field\":\"notifications\",\"percentage\":10,\"displaySequence\":2,\"name\":\"Notifications\",\"message\":\"Verify your email address. Open Inbox\",\"categoryName\":\"Permissions\"}");
        profileCompletionConfigDetailsList.add("{\"sequence\":8,\"field\":\"emailpreferences\",\"percentage\":10,\"displaySequence\":1,\"name\":\"Email Preferences\",\"message\":\"\",\"categoryName\":\"Email Settings\"}");
        // Stored as an ArrayList rather than an ArrayMap, so it is read with
        // ConfigManager.get(key); passing this name as a group to get(group, key) fails the
        // ArrayMap cast with ClassCastException.
        ROOT_MAP.put("profileCompletionConfigDetailsList",profileCompletionConfigDetailsList);
        // splashAndForceUpgrade
        ArrayMap<String, String> splash = new ArrayMap<String, String>();
        // Flags here are stored as "true" or "false"; getBoolean turns any other text into false.
        splash.put("isSplashed", "false");
        splash.put("appUpgradeURL", "https://play.google.com/store/apps/details?id=com.obrelia.esso_germany");
        splash.put("plannedMaintenanceDate", "23-04-2021 12:30");
        // osUpgradeTitle is empty, so get(group, key, defaultValue) returns the caller's default
        // for it instead of the empty string.
        splash.put("osUpgradeTitle", "");
        splash.put("appUpgradeButtonTitle", "UPDATE");
        splash.put("minimumOSVersion", "6.0");
        splash.put("plannedMaintenanceTitle", "Planned Maintenance");
        splash.put("plannedMaintenanceEnabled", "false");
        splash.put("plannedMaintenanceMessage", "Sorry, PayPal will be temporarily unavailable on 30-May-2021, 2PM-3PM due to planned maintenance. We apologise in advance for any inconvenience this may cause.");
        // getInteger and getLong would throw NumberFormatException on this dotted value, so it is
        // read with get.
        splash.put("minimumAppVersion", "2.7.1");
        splash.put("osUpgradeMessage", "You are using an unsupported OS version. Please upgrade the device OS.");
        splash.put("osUpgradeButtonTitle", "OK");
        splash.put("plannedMaintenanceButtonTitle", "OK");
        ROOT_MAP.put("splashAndForceUpgrade", splash);

        // google pay
        ArrayMap<String, String> googlePay = new ArrayMap<String, String>();
        // This environment key belongs to googlePay only and is independent of the network group's
        // environment entry.
        googlePay.put("environment", "1");
        googlePay.put("supportedMethods", "[CRYPTOGRAM_3DS]");
        googlePay.put("shippingSupportedCountries", "[GB,DE,BE,NL]");
        googlePay.put("supportedCards", "[AMEX,VISA,MASTERCARD]");
        ROOT_MAP.put("googlePay", googlePay);

        // inAppRating
        ArrayMap<String, String> inAppRating = new ArrayMap<String, String>();
        // getInteger("inAppRating", "intervalInDays") parses "180" as 180.0f and rounds it to 180.
        inAppRating.put("intervalInDays", "180");
        inAppRating.put("transactionCount", "3");
        ROOT_MAP.put("inAppRating", inAppRating);

        // medallia
        ArrayMap<String, String> medalliaMap = new ArrayMap<String, String>();
        medalliaMap.put("formID", "2045");
        medalliaMap.put("enableMedallia", "true");
        medalliaMap.put("interval", "5");
        ROOT_MAP.put("medallia", medalliaMap);

        // AWS logger
        ArrayMap<String, String> awsLoggerMap = new ArrayMap<String, String>();
        // apiurl is the only key in this group that ConfigManager may redirect, to EM_network's
        // awsapiurl; the others are returned as stored.
        awsLoggerMap.put("crashReportingEnabled", "false");
        awsLoggerMap.put("apiurl", "https://logs.app.example/api/log");
        awsLoggerMap.put("retryCount", "1");
        awsLoggerMap.put("enabled", "true");
        ROOT_MAP.put("awsLogger", awsLoggerMap);

        // featureFlags
        ArrayMap<String, String> featureFlagsMap = new ArrayMap<String, String>();
        // featureFlags has no transitionEnabled entry, so ConfigManager's redirect check falls
        // back to false, and network and awsLogger URLs come from their own groups until set()
        // adds that flag.
        featureFlagsMap.put("gcoEnabled", "false");
        featureFlagsMap.put("accountDeletionEnabled", "true");
        featureFlagsMap.put("pinScreenEnabled", "true");
        featureFlagsMap.put("userProfileInfoEnabled", "true");
        featureFlagsMap.put("googleSignInEnabled", "true");
        featureFlagsMap.put("nectarVerificationEnabled", "false");
        featureFlagsMap.put("fuelFinderEnabled", "true");
        featureFlagsMap.put("referAFriendEnabled", "false");
        // Numeric settings also live in this group; for example, getInteger turns "25" into 25.
        featureFlagsMap.put("transactionHistoryPaginationValue", "25");
        featureFlagsMap.put("logPurgingInterval", "3");
        featureFlagsMap.put("payPalEnabled", "true");
        featureFlagsMap.put("recaptchaEnabled", "true");
        featureFlagsMap.put("linkedInEnabled", "true");
        featureFlagsMap.put("googlePrivacyEnabled", "true");
        featureFlagsMap.put("appleSignInEnabled", "true");
        featureFlagsMap.put("branchIOEnabled", "false");
        featureFlagsMap.put("broadcastBannerLIDEnabled", "false");
        featureFlagsMap.put("giftCardEnabled", "false");
        featureFlagsMap.put("enableQuavavio", "false");
        featureFlagsMap.put("whatsNewEnabled", "false");
        // shareLogs is the key named by Constants.SHARE_LOGS_ENABLED.
        featureFlagsMap.put("shareLogs", "false");
        featureFlagsMap.put("cardExpiryEnabled", "true");
        featureFlagsMap.put("profileCompletionEnabled", "true");
        featureFlagsMap.put("appAssistantEnabled", "false");
        featureFlagsMap.put("creditCardEnabled", "true");
        featureFlagsMap.put("reviewMode", "false");
        featureFlagsMap.put("promotionalOffersEnabled", "true");
        featureFlagsMap.put("offersEarnRedeemEnabled", "true");
        featureFlagsMap.put("siteAvailablePopup", "false");
        featureFlagsMap.put("offerMessageEnabled", "false");
        featureFlagsMap.put("broadcastBannerNLIDEnabled", "false");
        featureFlagsMap.put("googlePayEnabled", "true");
        featureFlagsMap.put("stationFinderModalInterval","5");
        featureFlagsMap.put("giroPayEnabled", "false");
        featureFlagsMap.put("applePayEnabled", "false");
        featureFlagsMap.put("surveyEnabled", "false");
        featureFlagsMap.put("offersEnabled", "true");
        featureFlagsMap.put("fuelPriceEnabled", "false");
        featureFlagsMap.put("twitterEnabled", "true");
        featureFlagsMap.put("saveStationEnabled", "true");
        featureFlagsMap.put("stationOffersEnabled", "false");
        featureFlagsMap.put("facebookEnabled", "true");
        featureFlagsMap.put("lidModalInterval", "5");
        featureFlagsMap.put("loyaltyState","3");
        featureFlagsMap.put("carWashEnabled", "false");
        featureFlagsMap.put("loyaltyCardEnabled", "true");
        ROOT_MAP.put("featureFlags", featureFlagsMap);
        // network
        ArrayMap<String, String> network = new ArrayMap<String, String>();
        // The five URL keys in this group pass through the redirect in ConfigManager.get; the
        // remaining keys are returned unchanged.
        network.put("appBaseUrl", "https://gateway.app.example/api/");
        network.put("appConfigUrl", "https://static.app.example/json/");
        network.put("vatReceiptUrl", "https://gateway.app.example/api/");
        // appVersion is dotted text and is never redirected, because isUrlKey does not list it.
        network.put("appVersion", "4.2.0");
        network.put("environment", "Prod");
        network.put("appId", "APP_ID_PLACEHOLDER");
        network.put("productInfoUrl", "https://static.app.example/styleguideresources/html/GERMANY/");
        network.put("webSocketUrl", "wss://socket.app.example/api/websocket");
        network.put("appLocale", "en-US");
        // getInteger("network", "timeout", 0) yields 30000 from this string.
        network.put("timeout", "30000");
        network.put("productType", "4");
        ROOT_MAP.put("network", network);
    }

    public static final void init() {
        // Assigns the reference, not a copy, so both fields then name one map and
        // ConfigManager.set changes show through AppConfigMap.ROOT_MAP as well. Referencing
        // AppConfigMap runs its static block first, so the map is filled before it is published.
        ConfigMap.ROOT_MAP = AppConfigMap.ROOT_MAP;
    }
}
