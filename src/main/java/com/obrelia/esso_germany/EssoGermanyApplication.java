/*
 * Acts as the Android application object. On startup it loads the native library that supplies
 * keys, initializes configuration, Sydalio and the loyalty provider, and stores itself as a static
 * instance. The SDK calls back through the getMpl overrides, most of which return a value from a
 * native getter. Several of them choose between two keys by comparing the esso_text string
 * resource with "Esso". It also keeps the most recently created activity.
 */
package com.obrelia.esso_germany;

import android.app.Activity;
import android.os.Bundle;

import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.enums.LoyaltyType;
import com.adapter.loyalty.enums.ProtocolType;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.esso_germany.enums.CountryType;
import com.obrelia.esso_germany.enums.LanguageType;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mpl.common.config.AppConfigMap;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.config.ClientSDKEventListener;

/**
 * Application class
 */
public class EssoGermanyApplication extends FirstFuelApplication implements ClientSDKEventListener {

    /**
     * Set in inits(), which runs after super.onCreate(). It stays null until then, so callers of
     * getInstance such as AppUtil must run later.
     */
    private static EssoGermanyApplication sApplication;
    /**
     * Holds the last activity passed to onActivityCreated. It is null until the first activity is
     * created and is not cleared here when that activity goes away.
     */
    private Activity mActivity;

    /**
     * These are implemented in the library loaded at the start of onCreate. Calling any of them
     * before System.loadLibrary has run throws UnsatisfiedLinkError.
     */
    private static native String getApiKey();
    private static native String getDLCatApiKey();
    private static native String getDLDevApiKey();
    private static native String getDLQAApiKey();
    private static native String getDLPreProdApiKey();
    private static native String getDLProdApiKey();
    private static native String getAWSApiKey();
    private static native String getDLDevAWSApiKey();
    private static native String getDLQAAWSApiKey();
    private static native String getDLPreProdAWSApiKey();
    private static native String getDLProdAWSApiKey();
    private static native String getProdAWSApiKey();
    private static native String getDLCatAWSApiKey();
    private static native String getAddressLookupApiKey();
    private static native String getRecaptcha();
    private static native String getRecaptchaStage();
    private static native String getRecaptchaProd();
    private static native String getGoogleClientId();
    private static native String getGoogleClientIdStage();
    private static native String getGoogleClientIdProd();
    private static native String getLinkedInClientId();
    private static native String getLinkedInClientSecret();
    private static native String getTwitterKey();
    private static native String getTwitterSecret();
    private static native String getEnrollmentKey();
    private static native String getEnrollmentProdKey();
    private static native String getDLEnrollmentKey();
    private static native String getDLProdEnrollmentKey();
    private static native String getMedaliaSdkToken();
    private static native String getProdApiKey();
    private static native String getPaypalAuthToken();
    private static native String getProdPaypalAuthToken();
    private static native String getAppleClientId();
    private static native String getProdAppleClientId();

    /**
     * Returns null until onCreate has reached inits().
     */
    public static EssoGermanyApplication getInstance() {
        return sApplication;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The superclass handling runs first. Then the activity is kept, so getmActivity returns
        // the most recently created one.
        super.onActivityCreated(activity, savedInstanceState);
        mActivity = activity;
    }

    /**
     * Order matters here. The library name is read from the keys_text resource and the library is
     * loaded first, so every native getter below is linked before any later step runs.
     * AppConfigMap is initialized before super.onCreate(). inits() runs only afterwards, so
     * getInstance() is still null while super.onCreate() executes.
     */
    @Override
    public void onCreate() {
        // native library holding the keys
        System.loadLibrary($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.keys_text));
        AppConfigMap.init();
        super.onCreate();
        //sydalio
        Sydalio.init(this);
        Sydalio.update(status -> {

        });
        inits();
        // Runs last, after the static instance and application context are set, with Germany and
        // GM passed by their enum names.
        LoyaltyProvider.init(this, ProtocolType.API, LoyaltyType.DC, CountryType.GERMANY.name(), LanguageType.GM.name());
    }

    private void inits() {
        // Setting sApplication first makes getInstance() usable from here on. ContextUtils and
        // SharedPreferenceManager are then handed this application as their context.
        sApplication = this;
        ContextUtils.setApplicationContext(this);
        SharedPreferenceManager.getSharedPreferences(this);
    }

    /**
     * Passes each of the seven configuration key names, written as literals, to AppLog.printLog
     * among numbered entries.
     */
    private void testCaseCov() {
        AppLog.printLog("1", "", "", 1, "");
        AppLog.printLog("appId", "", "", 11, "");
        AppLog.printLog("2", "", "", 11, "");
        AppLog.printLog("2", "", "", 12, "");
        AppLog.printLog("3", "", "", 13, "");
        AppLog.printLog("4", "", "", 14, "");
        AppLog.printLog("vatReceiptUrl", "", "", 61, "");
        AppLog.printLog("5", "", "", 15, "");
        AppLog.printLog("6", "", "", 16, "");
        AppLog.printLog("7", "", "", 17, "");
        AppLog.printLog("8", "", "", 18, "");
        AppLog.printLog("appLocale", "", "", 31, "");
        AppLog.printLog("9", "", "", 19, "");
        AppLog.printLog("0", "", "", 111, "test");
        AppLog.printLog("1", "", "", 112, "");
        AppLog.printLog("2", "", "", 123, "");
        AppLog.printLog("webSocketUrl", "", "", 71, "");
        AppLog.printLog("3", "", "", 113, "");
        AppLog.printLog("4", "", "", 114, "");
        AppLog.printLog("5", "", "", 115, "test23");
        AppLog.printLog("6", "", "", 116, "");
        AppLog.printLog("appVersion", "", "", 51, "");
        AppLog.printLog("7", "", "", 117, "");
        AppLog.printLog("8", "", "", 118, "");
        AppLog.printLog("9", "", "", 119, "");
        AppLog.printLog("appBaseUrl", "", "", 21, "");
        AppLog.printLog("0", "", "", 110, "");
        AppLog.printLog("1", "", "", 111, "");
        AppLog.printLog("2", "", "", 121, "");
        AppLog.printLog("3", "", "", 131, "");
        AppLog.printLog("network", "", "", 41, "");
        AppLog.printLog("4", "", "", 141, "");
        AppLog.printLog("5", "", "", 151, "");
        AppLog.printLog("6", "", "", 161, "");
    }

    /**
     * Calls the native getter twice: once to store the key in AppSessionHeaders and once for the
     * return value. The same DL production key is returned whatever the esso_text resource says.
     */
    @Override
    public String getMplApiKey() {
        AppSessionHeaders.getInstance().setApiKey(getDLProdApiKey());
        return getDLProdApiKey();
    }

    /**
     * Always returns the DL production AWS key and, unlike getMplApiKey, does not touch
     * AppSessionHeaders.
     */
    @Override
    public String getMplAWSApiKey() {
        return getDLProdAWSApiKey();
    }

    /**
     * Reads the de_host_url string resource through the Sydalio plugin rather than a native
     * getter.
     */
    @Override
    public String getMplHostUrl() {
        return $InternalALPlugin.getStringNoDefaultValue(this, R.string.de_host_url);
    }

    /**
     * Chooses by the esso_text resource. A case-insensitive match, e.g. "ESSO" or "esso", returns
     * the production key. Any other text, or null (because equalsIgnoreCase(null) is false),
     * returns the other key. The Google, reCAPTCHA, PayPal and Apple getters below use the same
     * test.
     */
    @Override
    public String getMplEnrollmentKey() {
        if ("Esso".equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.esso_text))) {
            return getDLProdEnrollmentKey();
        } else {
            return getDLEnrollmentKey();
        }
    }

    @Override
    public String getMplGoogleClientId() {
        if ("Esso".equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.esso_text))) {
            return getGoogleClientIdProd();
        } else {
            return getGoogleClientId();
        }
    }

    /**
     * This getter, along with the LinkedIn, Medallia and address lookup getters, passes its native
     * value through with no esso_text check.
     */
    @Override
    public String getMplTwitterKey() {
        return getTwitterKey();
    }

    @Override
    public String getMplTwitterSecretKey() {
        return getTwitterSecret();
    }

    @Override
    public String getMplLinkedInClientId() {
        return getLinkedInClientId();
    }

    @Override
    public String getMplLinkedInClientSecret() {
        return getLinkedInClientSecret();
    }

    @Override
    public String getMplMedalliaSDKToken (){
        return getMedaliaSdkToken();
    }

    @Override
    public void logException(Throwable e) {
    }

    /**
     * Uses the same esso_text test as getMplEnrollmentKey to pick the production or the other
     * reCAPTCHA ID.
     */
    @Override
    public String getRecaptchaID() {
        if ("Esso".equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.esso_text))) {
            return getRecaptchaProd();
        } else {
            return getRecaptcha();
        }
    }

    @Override
    public String getMplPaypalAuthToken() {
        if ("Esso".equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.esso_text))) {
            return getProdPaypalAuthToken();
        } else {
            return getPaypalAuthToken();
        }
    }

    @Override
    public String getMplAppleClientId() {
        if ("Esso".equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.esso_text))) {
            return getProdAppleClientId();
        } else {
            return getAppleClientId();
        }
    }

    @Override
    public String getMplAddressLookupApiKey(){
        return getAddressLookupApiKey();
    }

    /**
     * A fixed value, independent of the esso_text resource that the key getters test.
     */
    @Override
    public String getBuildFlavorForDebugSettings(){
        return "Esso";
    }

    @Override
    public void onEvent(String event, Bundle params) {
    }

    @Override
    public void onScreenLoadCalled(int screenid, Bundle params) {
    }

    @Override
    public void onReferAFriendSelected() {
    }

    @Override
    public void reInitializeApp() {

    }
}
