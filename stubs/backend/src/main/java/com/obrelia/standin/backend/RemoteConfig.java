package com.obrelia.standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the remote app config JSON (the file under {@code EM_network.appConfigUrl}).
 * Same shape as the app's built-in defaults ({@code AppConfigMap}): group -> key -> string value,
 * and {@code profileCompletionConfigDetailsList} as a list of JSON strings. Every group/key the
 * code reads is present; the URLs point back at this stand-in ({@code %HTTP%} / {@code %WS%} are
 * replaced by its own address when served). A test may change single values or have the config
 * host refuse the request ({@link StandInBackend#setConfig}, {@link StandInBackend#refuseConfig}).
 */
final class RemoteConfig {

    /** Values a test has set, group -> key -> value, served over the template's. */
    private final Map<String, Map<String, String>> overrides = new ConcurrentHashMap<>();
    /** HTTP status a test has made the config host answer with instead of the config (0: none). */
    private volatile int refusal;

    void set(String group, String key, String value) {
        overrides.computeIfAbsent(group, g -> new ConcurrentHashMap<>()).put(key, value);
    }

    void refuse(int httpStatus) {
        refusal = httpStatus;
    }

    void reset() {
        overrides.clear();
        refusal = 0;
    }

    MockResponse serve(String httpBase, String wsBase) {
        if (refusal != 0) {
            return Json.fail(refusal, String.valueOf(refusal), "Config unavailable", "1000", false);
        }
        JsonObject config = JsonParser.parseString(json(httpBase, wsBase)).getAsJsonObject();
        overrides.forEach((group, values) -> {
            JsonObject target = config.has(group) ? config.getAsJsonObject(group) : new JsonObject();
            values.forEach(target::addProperty);
            config.add(group, target);
        });
        return Json.response(200, config);
    }

    static String json(String httpBase, String wsBase) {
        return TEMPLATE.replace("%HTTP%", httpBase).replace("%WS%", wsBase);
    }

    private static final String TEMPLATE = """
        {
          "network": {
            "appBaseUrl": "%HTTP%/api/",
            "appConfigUrl": "%HTTP%/json/",
            "vatReceiptUrl": "%HTTP%/api/",
            "webSocketUrl": "%WS%/api/websocket",
            "productInfoUrl": "%HTTP%/styleguideresources/html/GERMANY/",
            "appId": "APP_ID_PLACEHOLDER",
            "appVersion": "4.2.0",
            "appLocale": "en-US",
            "environment": "Prod",
            "timeout": "30000",
            "productType": "4"
          },
          "EM_network": {
            "appBaseUrl": "%HTTP%/api/",
            "appConfigUrl": "%HTTP%/json/",
            "vatReceiptUrl": "%HTTP%/api/",
            "webSocketUrl": "%WS%/api/websocket",
            "productInfoUrl": "%HTTP%/styleguideresources/html/GERMANY/",
            "awsapiurl": "%HTTP%/api/log"
          },
          "framework": {
            "daisyVersion": "1000",
            "cardTypes": "[VISA, MASTERCARD]",
            "preAuthAmount": "100",
            "preAuthRange": "[20,50,100,150,200]",
            "preAuthAmountRange": "10-200;10",
            "geoFencingRadius": "60",
            "fuelFinderRadius": "16",
            "quavavioMessageVersion": "2.2.0",
            "giropayOnboardingCallbackTimeout1": "1500",
            "giropayOnboardingCallbackTimeout2": "1800",
            "sessionTimeoutInterval": "31557600",
            "broadcastBannerNLIDTimer": "5",
            "broadcastBannerLIDTimer": "5",
            "driveOffInterval": "5",
            "cardLimit": "5",
            "localPaymentSessionTimeOut": "300"
          },
          "featureFlags": {
            "gcoEnabled": "false",
            "accountDeletionEnabled": "true",
            "pinScreenEnabled": "true",
            "userProfileInfoEnabled": "true",
            "googleSignInEnabled": "true",
            "nectarVerificationEnabled": "false",
            "fuelFinderEnabled": "true",
            "referAFriendEnabled": "false",
            "transactionHistoryPaginationValue": "25",
            "logPurgingInterval": "3",
            "payPalEnabled": "true",
            "recaptchaEnabled": "true",
            "linkedInEnabled": "true",
            "googlePrivacyEnabled": "true",
            "appleSignInEnabled": "true",
            "branchIOEnabled": "false",
            "broadcastBannerLIDEnabled": "false",
            "broadcastBannerNLIDEnabled": "false",
            "giftCardEnabled": "false",
            "enableQuavavio": "false",
            "whatsNewEnabled": "false",
            "shareLogs": "false",
            "cardExpiryEnabled": "true",
            "profileCompletionEnabled": "true",
            "appAssistantEnabled": "false",
            "creditCardEnabled": "true",
            "reviewMode": "false",
            "promotionalOffersEnabled": "true",
            "offersEarnRedeemEnabled": "true",
            "siteAvailablePopup": "false",
            "offerMessageEnabled": "false",
            "googlePayEnabled": "true",
            "stationFinderModalInterval": "5",
            "giroPayEnabled": "false",
            "applePayEnabled": "false",
            "surveyEnabled": "false",
            "offersEnabled": "true",
            "fuelPriceEnabled": "false",
            "twitterEnabled": "true",
            "saveStationEnabled": "true",
            "stationOffersEnabled": "false",
            "facebookEnabled": "true",
            "lidModalInterval": "5",
            "loyaltyState": "3",
            "carWashEnabled": "false",
            "loyaltyCardEnabled": "true",
            "digitalCardEnabled": "false",
            "localPaymentMethodEnabled": "false",
            "biometricEnabled": "true",
            "dashboardSitesPopupEnable": "false"
          },
          "splashAndForceUpgrade": {
            "isSplashed": "false",
            "appUpgradeURL": "https://play.google.com/store/apps/details?id=com.obrelia.esso_germany",
            "appUpgradeButtonTitle": "UPDATE",
            "minimumAppVersion": "2.7.1",
            "minimumOSVersion": "6.0",
            "osUpgradeTitle": "",
            "osUpgradeMessage": "You are using an unsupported OS version. Please upgrade the device OS.",
            "osUpgradeButtonTitle": "OK",
            "plannedMaintenanceEnabled": "false",
            "plannedMaintenanceDate": "23-04-2021 12:30",
            "plannedMaintenanceTitle": "Planned Maintenance",
            "plannedMaintenanceMessage": "PayPal will be temporarily unavailable due to planned maintenance.",
            "plannedMaintenanceButtonTitle": "OK"
          },
          "googlePay": {
            "environment": "1",
            "supportedMethods": "[CRYPTOGRAM_3DS]",
            "shippingSupportedCountries": "[GB,DE,BE,NL]",
            "supportedCards": "[AMEX,VISA,MASTERCARD]"
          },
          "inAppRating": { "intervalInDays": "180", "transactionCount": "3" },
          "medallia": { "formID": "2045", "enableMedallia": "true", "interval": "5", "progressBarInterval": "5" },
          "awsLogger": { "enabled": "true", "apiurl": "%HTTP%/api/log", "retryCount": "1", "crashReportingEnabled": "false" },
          "socialShare": { "enableSocialShare": "false", "interval": "1-5" },
          "mWise": { "enabled": "true", "environment": "Prod", "dbUpdateInterval": "86400" },
          "profileCompletionConfigDetailsList": [
            "{\\"sequence\\":1,\\"field\\":\\"termsandconditions\\",\\"percentage\\":20,\\"displaySequence\\":1,\\"name\\":\\"Accepted Privacy Policy and Terms and Conditions\\",\\"message\\":\\"Verify your email address. Open Inbox\\",\\"categoryName\\":\\"User Profile\\"}",
            "{\\"sequence\\":4,\\"field\\":\\"emailverified\\",\\"percentage\\":20,\\"displaySequence\\":2,\\"name\\":\\"Email Verified\\",\\"message\\":\\"Add a payment method to pay at the pump\\",\\"categoryName\\":\\"User Profile\\"}",
            "{\\"sequence\\":2,\\"field\\":\\"firstnameandlastname\\",\\"percentage\\":10,\\"displaySequence\\":3,\\"name\\":\\"Set First and Last Name\\",\\"message\\":\\"Verify your email address. Open Inbox\\",\\"categoryName\\":\\"User Profile\\"}",
            "{\\"sequence\\":5,\\"field\\":\\"paymentmethod\\",\\"percentage\\":10,\\"displaySequence\\":1,\\"name\\":\\"Payment Method\\",\\"message\\":\\"Add DeutschlandCard & never miss out on points again\\",\\"categoryName\\":\\"Payment Method\\"}",
            "{\\"sequence\\":6,\\"field\\":\\"adddeutschlandcard\\",\\"percentage\\":10,\\"displaySequence\\":1,\\"name\\":\\"Add Deutschland Card\\",\\"message\\":\\"Automatically locate your station?\\",\\"categoryName\\":\\"Loyalty Onboarding\\"}",
            "{\\"sequence\\":8,\\"field\\":\\"locationservices\\",\\"percentage\\":10,\\"displaySequence\\":1,\\"name\\":\\"Location Services\\",\\"message\\":\\"Tell us how often you'd like to hear from us\\",\\"categoryName\\":\\"Permissions\\"}",
            "{\\"sequence\\":3,\\"field\\":\\"notifications\\",\\"percentage\\":10,\\"displaySequence\\":2,\\"name\\":\\"Notifications\\",\\"message\\":\\"Verify your email address. Open Inbox\\",\\"categoryName\\":\\"Permissions\\"}",
            "{\\"sequence\\":8,\\"field\\":\\"emailpreferences\\",\\"percentage\\":10,\\"displaySequence\\":1,\\"name\\":\\"Email Preferences\\",\\"message\\":\\"\\",\\"categoryName\\":\\"Email Settings\\"}"
          ]
        }
        """;
}
