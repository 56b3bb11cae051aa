/*
 * Builds the endpoint strings and HTTP service clients the app uses to reach its backend and a few
 * outside services. Most builders join the mutable static BASE_URL to a fixed path plus the
 * caller's IDs and flags, so each URL reflects whichever base was set last, by a setter or by
 * staticInitialization reading the network config section. Socket URIs use SOCKET_BASE_URL
 * instead, and the guest VAT receipt uses VAT_RECEIPT_URL. The service factories read the base URL
 * and timeout straight from ConfigManager, not from the cached fields. No value is URL-encoded, so
 * callers must pass text that is already valid in a path or query.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.authorization.data.api.MplAuthorizationApiService;
import com.obrelia.mplframework.features.pinauth.data.api.MplPinEntryApiService;
import com.obrelia.mplframework.fuelcounter.data.api.MplFuellingCounterApiService;
import com.obrelia.mplframework.fuelfinder.data.api.FuelFinderApiService;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.nowfuel.data.api.MplNowFuellingApiService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class UrlUtility {

    public static final String ADDRESS_LOOKUP_BASE_URL = "https://api.ideal-postcodes.co.uk/v1/postcodes/";

    public static final String NECTAR_REGISTRATION_URL = "https://www.nectar.com/register/consumer/enrol.htm";

    public static final String TESCO_WEBSITE_LINK = "https://secure.tesco.com/account/en-GB/register-clubcard";

    public static final String FIRSTFUEL_HOWTO_USE_APP="https://www.youtube.com/watch?v=8NyI9ysDmpk";

    /**
     * Ends with '?', so callers append query parameters directly after it.
     */
    public static final String GOOGLE_MAPS_BASE_URL = "http://maps.google.com/maps?";

    /**
     * Deep-link prefix that expects a "lat,lng" pair appended; WAZE_NAVIGATION_TXT is then added
     * to ask for navigation to start.
     */
    public static final String WAZE_BASE_URL = "waze://?ll=";

    public static final String WAZE_NAVIGATION_TXT = "&navigate=yes";

    /**
     * CARDS and PREFERENCES carry slashes so they can follow an ID, while CONSUMERS and CONSUMER
     * have none at the start because BASE_URL already ends with '/'.
     */
    public static final String CARDS = "/cards/";

    public static final String NOTIFICATION = "?notification=";

    public static final String CONSUMERS = "consumers/";

    public static final String CONSUMER = "consumer/";

    public static final String PREFERENCES = "/preferences";

    /**
     * These defaults hold until a setter or staticInitialization replaces them. BASE_URL and
     * VAT_RECEIPT_URL must end with '/', because builders append paths with no separator, e.g.
     * base + "login".
     */
    private static String BASE_URL = "https://apig.payment-host.example/api/";
    /**
     * Has no trailing slash; the socket builders add "/consumers/..." or "/guest/..." themselves.
     */
    private static String SOCKET_BASE_URL = "wss://ws.payment-host.example/api/websocket";
    private static String VAT_RECEIPT_URL = "https://apig.payment-host.example/api/";

    /**
     * Overwritten by staticInitialization. APP_ID is also embedded by the one-argument privacy and
     * terms builders.
     */
    private static String APP_ID = "Product_US";
    private static String APP_VERSION = "1.2";
    private static String APP_LOCALE = "en-GB";

    /**
     * Each query fragment ends with '=', so the next value appended by a builder becomes that
     * parameter's value.
     */
    private static final String LINKED_IN_BASE_URL = "https://www.linkedin.com/oauth/v2/";
    private static final String LI_AUTH_CODE_URL= "authorization?response_type=code&client_id=";
    private static final String LI_ACCESS_TOKEN_URL = "accessToken?grant_type=authorization_code&code=";
    private static final String LINKED_IN_V2_BASE_URL= "https://api.linkedin.com/v2/";
    private static final String LI_EMAIL_ADDRESS_URL= "emailAddress?q=members&projection=(elements*(handle~))&oauth2_access_token=";

    /**
     * Only static members, so instances are never created.
     */
    private UrlUtility() {}

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String getVatReceiptUrl() {
        return VAT_RECEIPT_URL;
    }

    /**
     * Returns the user-visible OS version string, not the numeric API level.
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the key from the application singleton on each call, so that instance must already
     * exist.
     */
    public static String getApiKeyValue() {  return FirstFuelApplication.getInstance().getMplApiKey();  }

    /**
     * Affects every builder called afterwards; URLs that were already built keep the old base.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static void setSocketBaseUrl(String socketBaseUrl) {
        SOCKET_BASE_URL = socketBaseUrl;
    }

    public static void setVatReceiptUrl(String vatReceiptUrl) {
        VAT_RECEIPT_URL = vatReceiptUrl;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static void setAppId(String appId) {
        APP_ID = appId;
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static void setAppVersion(String appVersion) {
        APP_VERSION = appVersion;
    }

    public static String getAppLocale() {
        return APP_LOCALE;
    }

    public static void setAppLocale(String appLocale) {
        APP_LOCALE = appLocale;
    }


    /**
     * Method should be called ones after library initialization, to set static values.
     */
    public static void staticInitialization() {
        // Overwrites all six fields together, discarding anything set earlier through the setters.
        BASE_URL = ConfigManager.get("network", "appBaseUrl");
        SOCKET_BASE_URL = ConfigManager.get("network", "webSocketUrl");
        VAT_RECEIPT_URL = ConfigManager.get("network", "vatReceiptUrl");
        APP_ID = ConfigManager.get("network", "appId");
        APP_VERSION = ConfigManager.get("network", "appVersion");
        APP_LOCALE = ConfigManager.get("network", "appLocale");
    }

    public static String getRegistrationUrl() {
        // With the default base this gives base + "consumers", with no trailing slash.
        return BASE_URL + "consumers";
    }

    public static IServiceAPI getServiceInstance(Context context,Map<String, String> headers) {

        // Base URL and timeout come from config, not from BASE_URL, so setBaseUrl does not change
        // where this client points; the headers are handed to the generator as given.
        return ServiceGenerator.createService(IServiceAPI.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }

    public static IServiceAPI getAddressAutocompleteServiceInstance(String baseUrl) {
        // Unlike the other factories, it takes the base from the caller and passes no timeout or
        // headers.
        return ServiceGenerator.createService(IServiceAPI.class, baseUrl);
    }

    public static String logoutUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/logout";
    }

    public static String getLoginUrl() {
        return BASE_URL + "login";
    }

    public static String getSocialLoginUrl() {
        return BASE_URL + "consumers/sociallogin";
    }

    public static String deleteAccount(String userId) {
        // Same path as getCounsumerUrl without its trailing slash; the request the caller makes
        // decides the action.
        return BASE_URL + "consumers/" + userId;
    }

    public static String getUpdateCardUrl(@NonNull String userId, @NonNull String cardId) {
        // Compare getCardDeleteUrl: its two-argument form adds a trailing slash to this same path.
        return BASE_URL + "consumers/" + userId + "/cards/" + cardId;
    }

    public static String getForgotPasswordUrl() {
        return BASE_URL + "password/forgot";
    }

    public static String getChallengeUrl(@NonNull String userId, @NonNull String deviceId) {
        return BASE_URL + "consumers/" + userId + "/auth/challenge/" + deviceId;
    }

    public static String getForgetPinUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/pin/forgot";
    }

    public static String getFaqUrl() {
        return BASE_URL + "faqnew";
    }

    public static String getFavorateStationUrl(String stationId) {
        // The only per-station builder with no user ID in the path.
        return BASE_URL + "saveuserpreferredstation/" + stationId;
    }

    public static String getGooglePayUrl(@NonNull String userId) {
        // The notification flag is always true, e.g. user 42 gives base +
        // "consumers/42/cards?notification=true".
        return BASE_URL + "consumers/" + userId + "/cards?notification=true";
    }

    public static String getUpdatePushTokenUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/devicetokens";
    }

    public static String getProfileStatus(@NonNull String userid) {
        // Versioned path that uses the singular "consumer/" segment.
        return BASE_URL + "v2/profile-complete/consumer/" + userid;
    }

    public static String getPumpInfoUrl(@NonNull String siteId, @NonNull String userId,@NonNull String pumpNumber, boolean isQrCode) {
        // The interval is read from config on every call and goes into the query of all three
        // forms.
        int interval = ConfigManager.getInteger("medallia", "interval");
        // A non-empty pumpNumber wins and isQrCode is then ignored; TextUtils.isEmpty also treats
        // null as empty, so a null pump falls through to the QR/site choice.
        if (!TextUtils.isEmpty(pumpNumber)) {
            return BASE_URL + "v3/consumers/" + userId + "/sitelocations/" + siteId + "/pumpNumber/" + pumpNumber + "?enableMedallia=false&medalliaInterval="+interval;
        }
        // Example: site S1, user U1, an empty pump and isQrCode true give base +
        // "v3/consumers/U1/sitelocations/S1/qrcode" followed by the shared query; with isQrCode
        // false the "/qrcode" segment is dropped.
        return isQrCode ? BASE_URL + "v3/consumers/" + userId + "/sitelocations/" + siteId + "/qrcode?enableMedallia=false&medalliaInterval="+interval : BASE_URL + "v3/consumers/" + userId + "/sitelocations/" + siteId+"?enableMedallia=false&medalliaInterval="+interval ;
    }

    public static String getAuthorizeUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/v2/authorize";
    }

    public static String getPreferenceTokenUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/preferencetoken";
    }

    public static String getSecretTokenUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/cards/tokens";
    }

    public static String getTransactionStatusPolling(@NonNull String userid, @NonNull String txtid) {
        return BASE_URL + "consumers/" + userid + "/transactions/" + txtid;
    }

    public static String getTransactionHistoryUrl(String userId, int page, int resultsPerPage) {
        // Both numbers are inserted as given, e.g. page 2 with 20 results ends in
        // "history?page=2&resultsPerPage=20".
        return BASE_URL + "consumers/" + userId + "/receipts/history?page=" + page + "&resultsPerPage=" + resultsPerPage;
    }

    public static String getUpdateNicknameUrl(String userId, String accountId) {
        return BASE_URL + "consumers/" + userId + "/accounts/" + accountId;
    }

    public static String getDeletePaypalAccountUrl(String userId, String accountId) {
        // Same path as getUpdateNicknameUrl; only the request the caller sends differs.
        return BASE_URL + "consumers/" + userId + "/accounts/" + accountId;
    }

    public static String getChallengeCardUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/cards/vaultChallengecard";
    }

    //PayPal Start
    public static String getPayPalAddEligibilityUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/accounts/checkEligibility";
    }

    public static String getAddPayPalUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/accounts";
    }

    public static String getAppAssistantUrl() {
        return BASE_URL + "app-assist";
    }

    public static String getPrivacyPolicyUrl() {
        // Uses the current APP_ID, so the configured id appears only after staticInitialization or
        // setAppId has run.
        return BASE_URL + "privacypolicy?appId=" + getAppId();
    }

    public static String getTermsAndConditionUrl() {
        return BASE_URL + "termsandconditions?appId=" + getAppId();
    }

    public static String getValidateUserUrl(String userId, boolean isWelcomeMessage) {
        // The boolean prints as "true" or "false"; the four-argument overload below adds more
        // flags.
        return BASE_URL + "consumers/" + userId + "/validate?isWelcomeMessage=" + isWelcomeMessage;
    }

    public static String getValidatePasswordUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/authorize";
    }

    public static String getCounsumerUrl(String userId) {
        // The trailing slash lets callers append a sub-path directly.
        return BASE_URL + CONSUMERS + userId + "/";
    }

    public static String getUpdateAlertShownUrl(String userId, boolean flag) {
        // Same validate endpoint as getValidateUserUrl, but it sends the alert-dialog flag instead
        // of the welcome flag.
        return BASE_URL + CONSUMERS + userId + "/validate?isAlertDialogShown="+flag;
    }

    public static String getChangePasswordUrl(String userId) {
        return BASE_URL + CONSUMERS + userId + "/changepassword";
    }

    public static URI getAuthPumpInfoUri(String userId) {
        URI uri = null;
        try {
            // A userId holding a character that is illegal in a URI, such as a space, makes the
            // constructor throw.
            uri = new URI(SOCKET_BASE_URL + "/consumers/" + userId + "/pumpauth");
        } catch (URISyntaxException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Returns null after a syntax failure because the exception is only logged, so callers
        // must check the result.
        return uri;
    }

    public static String getFuelFinderStationListUrl(@NonNull double latitude, @NonNull double longitude, @NonNull int fuelRadius,@NonNull String userId) {
        // A consumerId query is added only while the application reports an unexpired session;
        // after expiry the same station search is sent without identifying the user.
        if (!FirstFuelApplication.getInstance().isSessionExpired()) {
            // The doubles print in Java's default form, e.g. 51.5 and -0.12 give
            // "lat/51.5/lng/-0.12"; the radius is printed as an integer.
            return BASE_URL + "v1/fuelfinder/stations/lat/" + latitude + "/lng/" + longitude + "/radius/" + fuelRadius + "?consumerId="+userId;
        } else {
            return BASE_URL + "v1/fuelfinder/stations/lat/" + latitude + "/lng/" + longitude + "/radius/" + fuelRadius;
        }
    }

    public static String getFuelFinderStationFilterList(@NonNull double latitude, @NonNull double longitude, @NonNull int fuelRadius,@NonNull String userId,@NonNull String fuelFilterList) {
        // Follows the same session rule, but filters are always sent; with no consumerId the
        // filters become the first query parameter, which is why that branch starts with
        // "?filters=".
        if (!FirstFuelApplication.getInstance().isSessionExpired()) {
            return BASE_URL + "v1/fuelfinder/stations/lat/" + latitude + "/lng/" + longitude + "/radius/" + fuelRadius + "?consumerId="+userId+"&filters="+fuelFilterList;
        } else {
            return BASE_URL + "v1/fuelfinder/stations/lat/" + latitude + "/lng/" + longitude + "/radius/" + fuelRadius + "?filters="+fuelFilterList;
        }
    }


    public static String getFuelFinderStationDetailsUrl(String stationId, double latitude, double longitude) {
        return BASE_URL + "v1/fuelfinder/stationdetails/" + stationId + "?latitude=" + latitude + "&longitude=" + longitude;
    }

    public static String getFuelFinderStationDetailsUrlFilter(String consumerId, String stationId, double latitude, double longitude, String fuelFilterList) {
        // Unlike getFuelFinderStationDetailsUrl, this always includes consumerId and the filters,
        // whatever the session state.
        return BASE_URL + "v1/fuelfinder/stationdetails/" + stationId + "?consumerId="+consumerId+"&latitude=" + latitude + "&longitude=" + longitude+"&filters="+fuelFilterList;
    }

    public static String getSurveyDetailsUrl(String userId){
        return BASE_URL + "consumers/" + userId + "/surveys";
    }

    public static String getFuelFinderFilter(){
        // Has no "v1/" prefix, unlike the other station endpoints.
        return BASE_URL + "fuelfinder/filters";
    }

    public static String getPreferenceDetails(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/preferences";
    }

    public static String paymentAuthorisationUrl() {
        return BASE_URL + "payments/authorization";
    }

    //Local payment methods START

    public static String initilizeLocalPayment() {
        // The path has no consumer or user segment.
        return BASE_URL + "initializePayment";
    }

    public static String giroPayPatchUrl(String userId, String provisionId) {
        // Addresses one provision under the user; getOnBoardGiroPayUrl gives the collection
        // without the ID.
        return BASE_URL + "consumers/" + userId + "/provisions/" + provisionId;
    }

    public static String getOnBoardGiroPayUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/provisions";
    }

    //Local payment methods END


    public static String getGCOSecretTokenUrl() {
        // Guest endpoints start with "guest/" and carry no user ID.
        return BASE_URL + "guest/cards/tokens";
    }

    public static String getGCOPumpInfo(String siteId,String pumpNumber, boolean isQrCode) {
        // Uses the same pump/QR/site choice as getPumpInfoUrl, but with guest paths, no version
        // segment and no query.
        if (!TextUtils.isEmpty(pumpNumber)) {
            return BASE_URL + "guest/sitelocations/" + siteId + "/pumpNumber/" + pumpNumber;
        }
        return isQrCode ? BASE_URL + "guest/sitelocations/" + siteId + "/qrcode" : BASE_URL + "guest/sitelocations/" + siteId;
    }

    public static URI getGCOAuthPumpInfoUri(String guestId) {
        URI uri = null;
        try {
            // Fails the same way as getAuthPumpInfoUri: on a syntax error it logs and returns
            // null.
            uri = new URI(SOCKET_BASE_URL + "/guest/" + guestId + "/pumpauth");
        } catch (URISyntaxException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return uri;
    }

    public static String getGCOVatReceipt(String receiptNumber) {
        // Built on VAT_RECEIPT_URL, not BASE_URL, so it follows setVatReceiptUrl.
        return VAT_RECEIPT_URL + "guest/receipt/vat/" + receiptNumber;
    }

    public static String sendReceiptGCO() {
        return BASE_URL + "guest/receipts/sendEmail";
    }

    public static String getCardDeleteUrl(@NonNull String userId, @NonNull String cardId) {
        return BASE_URL + "consumers/" + userId + "/cards/" + cardId + "/";
    }

    public static String getCardDeleteUrl(@NonNull String userId, @NonNull String cardId, boolean notification) {
        // This overload drops the trailing slash and sends the notification flag instead.
        return BASE_URL + "consumers/" + userId + "/cards/" + cardId + "?notification=" + notification;
    }

    public static String getAddCardUrl(@NonNull String userId, boolean includeApplePay, boolean notification) {
        // Both flags are always sent, e.g. false and true give
        // "cards?includeApplePay=false&notification=true".
        return BASE_URL + "consumers/" + userId + "/cards?includeApplePay=" + includeApplePay+ "&notification=" + notification;
    }

    public static String getAddPinUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/pin";
    }

    public static String getAddPinEnrollmentUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/auth/enrollment";
    }

    public static String getAddLoyaltyCardUrl(@NonNull String userId) {
        // The notification flag is always true here.
        return BASE_URL + "consumers/" + userId + "/cards/addLoyaltyCard?notification=true";
    }

    public static String getRegisterDeviceIdentifier() {
        return BASE_URL + "consumers/registerdeviceidentifier";
    }

    public static String getEmailVerificationUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/resendemail";
    }

    public static String getSessionTokenUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/invalidate/session";
    }

    public static String generateSessionTokenUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/generatetoken";
    }

    public static String getCardSessionUrl(@NonNull String userId, @NonNull String updateSessionId) {
        return BASE_URL + "consumers/" + userId + "/cardsessions/" + updateSessionId;
    }

    public static String getCarWashDetailsUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/washcodes";
    }

    public static String updateWashCodeUrl(@NonNull String userId, @NonNull String siteId) {
        return BASE_URL + "consumers/" + userId + "/washcodes/" + siteId;
    }

    public static String getGiftCardsUrl(@NonNull String userId, @NonNull String cardType) {
        // The card type goes into the query, not the path.
        return BASE_URL + "consumers/" + userId + "/giftcards?cardType=" + cardType;
    }

    public static String getGiftCardHistoryUrl(@NonNull String userId, @NonNull String giftCardId) {
        return BASE_URL + "consumers/" + userId + "/giftcards/" + giftCardId + "/transactions";
    }

    public static String getMergeGiftCardFundUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/giftcards/merge";
    }

    public static String getAddGiftCardFundUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/giftcards/fund";
    }

    public static String getMultipleReceiptEmailUrl(String userId) {
        return BASE_URL + CONSUMERS + userId + "/receipts/sendEmail";
    }

    public static String getNameUpdateUrl (@NonNull String userId) {
        // Same path as getPreferenceDetails.
        return BASE_URL + "consumers/" + userId + "/preferences";
    }

    public static String getAddScreenCountUrl(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/screen/activity";
    }

    public static String getUpdateCardPreferenceUrl(@NonNull String userId, @NonNull String vaultId) {
        return BASE_URL + "consumers/" + userId + "/cards/" + vaultId + "/preference";
    }

    public static String triggerEssoEvents(@NonNull String userId) {
        return BASE_URL + "consumers/" + userId + "/event";
    }

    public static String updateMemoUrl(String userId) {
        return BASE_URL + "consumers/" + userId + "/transactions/memo";
    }

    //Validate Loyalty Dashboard
    public static String validateLoyaltyDashboard(@NonNull String userId) {
        // The alert-dialog flag is always false.
        return BASE_URL + "consumers/" + userId + "/loyalty/validate?" + "isAlertDialogShown=false";
    }

    // Validate session call with the extra params isContextualTipsShown and isFirstNewScreenShown added to the url
    public static String getValidateUserUrl(String userId, boolean isWelcomeMessage,boolean isContextualTipsShown, boolean isNewScreenDescripton) {
        // Besides the two flags from the parameters, it always sends isAlertDialogShown=false and
        // excludeLoyaltyInfo=true; the last boolean parameter fills isFirstNewScreenShown.
        return BASE_URL + "consumers/" + userId + "/validate?isWelcomeMessage=" + isWelcomeMessage+ "&isContextualTipsShown=" + isContextualTipsShown + "&isAlertDialogShown=false"+ "&isFirstNewScreenShown="+isNewScreenDescripton+ "&excludeLoyaltyInfo=true";
    }

    public static String getPrivacyPolicyUrl(String appId, String locale) {
        // Takes appId and locale from the caller instead of APP_ID and APP_LOCALE.
        return BASE_URL + "privacypolicy?appId=" + appId+ "&deviceLanguage=" +locale;
    }

    public static String getTermsAndConditionUrl(String appId, String local) {
        return BASE_URL + "termsandconditions?appId=" + appId+ "&deviceLanguage=" +local;
    }

    public static String saveProfileCompletion(@NonNull String userId) {
        // Uses the singular "consumer/" segment and ends with a slash.
        return BASE_URL + "consumer/" + userId + "/category/profile/";
    }

    public static MplAuthorizationApiService getAuthorizationServiceInstance(Map<String, String> headers) {
        // Like getServiceInstance, each of these factories reads the base URL and timeout from
        // config and ignores BASE_URL; only the service interface differs.
        return ServiceGenerator.createService(MplAuthorizationApiService.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }

    public static MplPinEntryApiService getPinEntryServiceInstance(Map<String, String> headers) {

        return ServiceGenerator.createService(MplPinEntryApiService.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }

    public static MplFuellingCounterApiService getFuellingCounterServiceInstance(Map<String, String> headers) {

        return ServiceGenerator.createService(MplFuellingCounterApiService.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }

    public static MplNowFuellingApiService getNowFuellingServiceInstance(Map<String, String> headers) {

        return ServiceGenerator.createService(MplNowFuellingApiService.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }

    public static FuelFinderApiService getFuelFinderServiceInstance(Map<String, String> headers) {

        return ServiceGenerator.createService(FuelFinderApiService.class, ConfigManager.get("network", "appBaseUrl"),
                ConfigManager.getInteger("network", "timeout"), headers);
    }


    public static String getAddressLookupUrl(String apiKey){
        // The apiKey argument is used as the URL prefix, and the stored lookup key is appended as
        // the api_key query parameter.
        return apiKey+"?api_key="+FirstFuelApplication.getInstance().getMplAddressLookupApiKey();
    }

    public static String getLinkedInAccessTokenURl(String authCode, String linkedInClientId, String linkedInRedirectUri, String linkedInClientSecret) {
        // Every value is appended unencoded, so a redirect URI with reserved characters must
        // already be encoded.
        return LINKED_IN_BASE_URL+LI_ACCESS_TOKEN_URL + authCode + "&client_id=" + linkedInClientId + "&redirect_uri=" + linkedInRedirectUri + "&client_secret=" + linkedInClientSecret;
    }

    public static String getLinkedInAuthCodeURl(String linkedInClientId, String linkedInRedirectUri, String linkedInScope) {
        // Builds the authorization request that returns a code, which getLinkedInAccessTokenURl
        // then exchanges for a token.
        return LINKED_IN_BASE_URL+LI_AUTH_CODE_URL + linkedInClientId + "&redirect_uri=" + linkedInRedirectUri + "&scope=" + linkedInScope;
    }

    public static String getLinkedInEmailIdURl(String accessToken) {
        // The access token is sent as a query parameter, as in the two builders below.
        return LINKED_IN_V2_BASE_URL+LI_EMAIL_ADDRESS_URL + accessToken;
    }

    public static String getLinkedInUserDataURl(String accessToken) {
        return LINKED_IN_V2_BASE_URL+"me?projection=(id,firstName,lastName)&oauth2_access_token="+accessToken;
    }

    public static String getLinkedInShareURl(String accessToken) {
        return LINKED_IN_V2_BASE_URL+"ugcPosts?oauth2_access_token="+accessToken;
    }

}
