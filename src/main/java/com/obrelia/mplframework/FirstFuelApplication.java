/*
 * Application base class that holds the SDK's app-wide state and its setup. onCreate stores the
 * instance behind the static getters, registers for activity lifecycle callbacks, starts both task
 * managers, optionally starts the logging SDK and gives the events SDK its key before it sets up
 * the network layer. The host subclass supplies its keys and host name through the abstract
 * getters, and ClientSDK hands over the SdkConfig. After the remote config has been loaded and
 * stored with setmConfigurations, initializeFirstFuelSdkConfig sets up the network again and
 * copies the server's feature flags into that SdkConfig. The dialogs and the maintenance and
 * navigation helpers act on the activity that the lifecycle callbacks last recorded, or start new
 * tasks from the application context.
 */
package com.obrelia.mplframework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.ab.framework.android.network.transaction.TaskManager;
import com.ab.framework.android.network.transaction.TaskManagerV2;
import com.obrelia.framework.network.NetworkContextUtils;
import com.obrelia.framework.network.NetworkSessionHeaders;
import com.obrelia.mpl.common.config.ConfigManager;
import com.pridalia.sdk.android.logging.AWSMonitoringManager;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.pridalia.sdk.android.mwiseevents.utils.BeneSessionHeaders;
import com.pridalia.sdk.android.mwiseevents.utils.MwiseConstants;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplServerDownActivity;
import com.obrelia.mplframework.config.ClientSDKEventListener;
import com.obrelia.mplframework.config.SdkConfig;
import com.obrelia.mplframework.model.FaqNew.FAQCommonResponse;
import com.obrelia.mplframework.model.configurations.ResponseData;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.offers.OfferDetails;
import com.obrelia.mplframework.model.offers.RedeemOffer;
import com.obrelia.mplframework.model.pump.PumpResponse;
import com.obrelia.mplframework.model.pump.PumpResponseData;
import com.obrelia.mplframework.utils.AppConfigConstants;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PaymentAwsAttributes;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base Application of the SDK. It keeps the app-wide state of the signed-in session and of the
 * screens, knows the activity and fragment on screen (it registers itself for activity callbacks),
 * and asks the host app for its keys through the abstract getters.
 */
public abstract class FirstFuelApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so getInstance returns null and getPrefInstance passes null on to
     * PreferenceUtil until the process has created the application.
     */
    private static FirstFuelApplication sInstance;
    /**
     * Pumps of the site the user chose to fuel at, and that site.
     */
    public static PumpResponseData mResponseData;
    /**
     * Read and written only through the static getPumpInfo and setPumpInfo.
     */
    private static PumpResponseData sPumpInfo;

    /**
     * Pump number the user selected, and the Google Pay payment data of the running payment.
     */
    public String mSelectedPumpNum;
    /**
     * Both fields are public and are read and written directly, without accessors.
     */
    public String googlePayPayLoad;

    /**
     * Null until ClientSDK.initSDK or startSDK calls setSdkConfig. getClientSDKEventListener and
     * initializeFirstFuelSdkConfig check for null before they use it.
     */
    private SdkConfig sdkConfig;
    /**
     * Kept up to date by the lifecycle callbacks below. It is null before the first activity is
     * created and after the one it holds has been destroyed.
     */
    private Activity mCurrentActivity;
    private Fragment currentFragment;
    /**
     * This map can be replaced whole through setFilterPref. The lists below are final and their
     * getters return them live, so callers fill and clear them in place and every caller sees the
     * same contents.
     */
    private HashMap<String, Boolean> filterPref = new HashMap<>();
    private final ArrayList<String> filterList = new ArrayList<>();
    private final ArrayList<String> filterValueList = new ArrayList<>();
    private final ArrayList<String> filterIconUrlList = new ArrayList<>();
    private final ArrayList<String> premiumFilterList = new ArrayList<>();
    private final ArrayList<String> premiumFilterValueList = new ArrayList<>();
    private final ArrayList<String> premiumFilterIconList = new ArrayList<>();
    /**
     * Empty until saveMenuItems runs. Its insertion order is the order of the menu, and its keys
     * are the display texts.
     */
    private LinkedHashMap<String, Drawable> mTabBarMoreItemsMap = new LinkedHashMap<>();

    private boolean dashboardRefresh;
    private boolean sessionExpired;
    private CommonResponse sessionValidationResponse;
    private boolean cardVerified;
    private String mEmailId;
    private boolean mLoyaltyCardAdded;
    private boolean mIsNectarCardAdded;
    private boolean mIsFingerprintPromptShown;
    private boolean mIsPinAdded;
    private boolean dashBoardCalledFirstTime;
    private String mPreAuthAmountDuringFueling;
    private boolean mShowBiometricToBeShown;
    private boolean mIsCardAdded;
    private String mPin;
    private boolean vatReceiptAvailable;
    private boolean mLoginViaSocialFlow;
    private boolean socialLoginFlow;
    private boolean filterCanceled;
    private boolean applyStationFilter;
    private OfferDetails mOfferDetails;
    private String mFirstName;
    private Map<String, String> mLoyaltyNumReplaceMap;
    private boolean isshowAuthenticationScreenCalled;
    private boolean initialLaunch;
    /**
     * An index into the redeem choices; it defaults to 0 until one is set.
     */
    private int mSelectedReedemPointIndex;
    private String ssoType;
    private String fullName;
    private boolean mForceUpgradeUiShown;
    private String mSelectedCardTypeForFueling;
    private boolean couponStatusUpdated;
    private boolean locationServicesUpdated;
    private int loyaltyState;
    private boolean outsideUkPopUpShownInFFFragment;
    private boolean loginfromFingerprint;
    private boolean playStoreShown;
    private boolean mIsMenuItemSelected;
    private boolean noFilterSelected;
    private String clubcardInfo;
    private RedeemOffer selectedRedeemOffer;
    private Cards mSelectPumpCardInfo;
    private Cards mYourPumpCardInfo;
    private Cards selectedCardForFueling;
    private FAQCommonResponse mFaqResponse;
    private boolean giftCardDeleted;
    private PumpResponse mLocationIdentifyPumpResponse;
    private String mLocationIdentifyNavigatiom;
    private boolean redeemDialogVisible;
    private boolean firstTabSelected;
    private boolean mStationUpdateNeeded;
    private List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> mGiftCardList;
    private boolean cardMerged;
    private Map<String, String> mNectarNumReplaceMap;
    private String muid;
    private ResponseData mConfigurations;
    private String gcoType;
    private boolean fromDeepLink;
    private boolean mshowContextualTips;
    /**
     * showOutsideUkPopUp acts only when this holds 1. It defaults to 0.
     */
    private int mOutsideUk;
    /**
     * Created with the application, so getPaymentAwsAttributes never returns null and every caller
     * shares this one object.
     */
    private PaymentAwsAttributes paymentAwsAttributes = new PaymentAwsAttributes();

    public boolean isDashboardRefresh() {
        return dashboardRefresh;
    }

    public void setDashboardRefresh(boolean dashboardRefresh) {
        this.dashboardRefresh = dashboardRefresh;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }

    public void setSessionExpired(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    public CommonResponse getSessionValidationResponse() {
        return sessionValidationResponse;
    }

    public void setSessionValidationResponse(CommonResponse sessionValidationResponse) {
        this.sessionValidationResponse = sessionValidationResponse;
    }

    public boolean isCardVerified() {
        return cardVerified;
    }

    public void setCardVerified(boolean cardVerified) {
        this.cardVerified = cardVerified;
    }

    public String getmEmailId() {
        return mEmailId;
    }

    public void setmEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    public boolean isLoyaltyCardAdded() {
        return mLoyaltyCardAdded;
    }

    public void setmLoyaltyCardAdded(boolean mLoyaltyCardAdded) {
        this.mLoyaltyCardAdded = mLoyaltyCardAdded;
    }

    public boolean isNectarCardAdded() {
        return mIsNectarCardAdded;
    }

    public void setmIsNectarCardAdded(boolean mIsNectarCardAdded) {
        this.mIsNectarCardAdded = mIsNectarCardAdded;
    }

    public boolean ismIsFingerprintPromptShown() {
        return mIsFingerprintPromptShown;
    }

    public void setmIsFingerprintPromptShown(boolean mIsFingerprintPromptShown) {
        this.mIsFingerprintPromptShown = mIsFingerprintPromptShown;
    }

    public boolean ismIsPinAdded() {
        return mIsPinAdded;
    }

    public void setmIsPinAdded(boolean mIsPinAdded) {
        this.mIsPinAdded = mIsPinAdded;
    }

    public boolean isDashBoardCalledFirstTime() {
        return dashBoardCalledFirstTime;
    }

    public void setDashBoardCalledFirstTime(boolean dashBoardCalledFirstTime) {
        this.dashBoardCalledFirstTime = dashBoardCalledFirstTime;
    }

    public String getmPreAuthAmountDuringFueling() {
        return mPreAuthAmountDuringFueling;
    }

    public void setmPreAuthAmountDuringFueling(String mPreAuthAmountDuringFueling) {
        this.mPreAuthAmountDuringFueling = mPreAuthAmountDuringFueling;
    }

    public void setmShowBiometricToBeShown(boolean mShowBiometricToBeShown) {
        this.mShowBiometricToBeShown = mShowBiometricToBeShown;
    }

    public boolean ismIsCardAdded() {
        return mIsCardAdded;
    }

    public void setmIsCardAdded(boolean mIsCardAdded) {
        this.mIsCardAdded = mIsCardAdded;
    }

    public String getmPin() {
        return mPin;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }

    public boolean isVatReceiptAvailable() {
        return vatReceiptAvailable;
    }

    public void setVatReceiptAvailable(boolean vatReceiptAvailable) {
        this.vatReceiptAvailable = vatReceiptAvailable;
    }

    public boolean ismLoginViaSocialFlow() {
        return mLoginViaSocialFlow;
    }

    public void setmLoginViaSocialFlow(boolean mLoginViaSocialFlow) {
        this.mLoginViaSocialFlow = mLoginViaSocialFlow;
    }

    public boolean isSocialLoginFlow() {
        return socialLoginFlow;
    }

    public void setSocialLoginFlow(boolean socialLoginFlow) {
        this.socialLoginFlow = socialLoginFlow;
    }

    public boolean isFilterCanceled() {
        return filterCanceled;
    }

    public void setFilterCanceled(boolean filterCanceled) {
        this.filterCanceled = filterCanceled;
    }

    public boolean isApplyStationFilter() {
        return applyStationFilter;
    }

    public void setApplyStationFilter(boolean applyStationFilter) {
        this.applyStationFilter = applyStationFilter;
    }

    public void setmOfferDetails(OfferDetails mOfferDetails) {
        this.mOfferDetails = mOfferDetails;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    /**
     * Returns the stored map itself, not a copy, and it is null until setmLoyaltyNumReplaceMap is
     * called.
     */
    public Map<String, String> getLoyaltyNumReplaceMap() {
        return mLoyaltyNumReplaceMap;
    }

    public void setmLoyaltyNumReplaceMap(Map<String, String> mLoyaltyNumReplaceMap) {
        this.mLoyaltyNumReplaceMap = mLoyaltyNumReplaceMap;
    }

    public boolean isIsshowAuthenticationScreenCalled() {
        return isshowAuthenticationScreenCalled;
    }

    public void setIsshowAuthenticationScreenCalled(boolean isshowAuthenticationScreenCalled) {
        this.isshowAuthenticationScreenCalled = isshowAuthenticationScreenCalled;
    }

    public boolean isInitialLaunch() {
        return initialLaunch;
    }

    public void setInitialLaunch(boolean initialLaunch) {
        this.initialLaunch = initialLaunch;
    }

    public int getmSelectedReedemPointIndex() {
        return mSelectedReedemPointIndex;
    }

    public void setmSelectedReedemPointIndex(int mSelectedReedemPointIndex) {
        this.mSelectedReedemPointIndex = mSelectedReedemPointIndex;
    }

    public void setSsoType(String ssoType) {
        this.ssoType = ssoType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean ismForceUpgradeUiShown() {
        return mForceUpgradeUiShown;
    }

    public String getmSelectedCardTypeForFueling() {
        return mSelectedCardTypeForFueling;
    }

    public void setmSelectedCardTypeForFueling(String mSelectedCardTypeForFueling) {
        this.mSelectedCardTypeForFueling = mSelectedCardTypeForFueling;
    }

    public void setCouponStatusUpdated(boolean couponStatusUpdated) {
        this.couponStatusUpdated = couponStatusUpdated;
    }

    public boolean isLocationServicesUpdated() {
        return locationServicesUpdated;
    }

    public void setLocationServicesUpdated(boolean locationServicesUpdated) {
        this.locationServicesUpdated = locationServicesUpdated;
    }

    public int getLoyaltyState() {
        return loyaltyState;
    }

    public void setLoyaltyState(int loyaltyState) {
        this.loyaltyState = loyaltyState;
    }

    public boolean isOutsideUkPopUpShownInFFFragment() {
        return outsideUkPopUpShownInFFFragment;
    }

    public void setOutsideUkPopUpShownInFFFragment(boolean outsideUkPopUpShownInFFFragment) {
        this.outsideUkPopUpShownInFFFragment = outsideUkPopUpShownInFFFragment;
    }

    public void setLoginfromFingerprint(boolean loginfromFingerprint) {
        this.loginfromFingerprint = loginfromFingerprint;
    }

    public boolean isPlayStoreShown() {
        return playStoreShown;
    }

    public void setPlayStoreShown(boolean playStoreShown) {
        this.playStoreShown = playStoreShown;
    }

    public void setmIsMenuItemSelected(boolean mIsMenuItemSelected) {
        this.mIsMenuItemSelected = mIsMenuItemSelected;
    }

    public boolean isNoFilterSelected() {
        return noFilterSelected;
    }

    public void setNoFilterSelected(boolean noFilterSelected) {
        this.noFilterSelected = noFilterSelected;
    }

    /**
     * The club card chosen for the running fuelling, kept as its JSON like the pay card in
     * PetroWebSocketDataHolder; null when none is chosen.
     */
    public Cards getClubcardInfo() {
        // Parses the stored JSON on every call, so changes made to the returned object are not
        // written back to the stored string.
        return clubcardInfo == null ? null : GsonUtil.fromJson(clubcardInfo, Cards.class);
    }

    /**
     * Takes the card's JSON text as it is. Nothing parses it here, so bad JSON only shows up when
     * getClubcardInfo is called.
     */
    public void setClubcardInfo(String clubcardInfo) {
        this.clubcardInfo = clubcardInfo;
    }

    public void setSelectedRedeemOffer(RedeemOffer selectedRedeemOffer) {
        this.selectedRedeemOffer = selectedRedeemOffer;
    }

    public Cards getmSelectPumpCardInfo() {
        return mSelectPumpCardInfo;
    }

    public void setmSelectPumpCardInfo(Cards mSelectPumpCardInfo) {
        this.mSelectPumpCardInfo = mSelectPumpCardInfo;
    }

    public Cards getmYourPumpCardInfo() {
        return mYourPumpCardInfo;
    }

    public void setmYourPumpCardInfo(Cards mYourPumpCardInfo) {
        this.mYourPumpCardInfo = mYourPumpCardInfo;
    }

    public Cards getSelectedCardForFueling() {
        return selectedCardForFueling;
    }

    public void setSelectedCardForFueling(Cards selectedCardForFueling) {
        this.selectedCardForFueling = selectedCardForFueling;
    }

    public FAQCommonResponse getmFaqResponse() {
        return mFaqResponse;
    }

    public void setmFaqResponse(FAQCommonResponse mFaqResponse) {
        this.mFaqResponse = mFaqResponse;
    }

    public boolean isGiftCardDeleted() {
        return giftCardDeleted;
    }

    public void setGiftCardDeleted(boolean giftCardDeleted) {
        this.giftCardDeleted = giftCardDeleted;
    }

    public void setmLocationIdentifyPumpResponse(PumpResponse mLocationIdentifyPumpResponse) {
        this.mLocationIdentifyPumpResponse = mLocationIdentifyPumpResponse;
    }

    public void setmLocationIdentifyNavigatiom(String mLocationIdentifyNavigatiom) {
        this.mLocationIdentifyNavigatiom = mLocationIdentifyNavigatiom;
    }

    public boolean isRedeemDialogVisible() {
        return redeemDialogVisible;
    }

    public void setRedeemDialogVisible(boolean redeemDialogVisible) {
        this.redeemDialogVisible = redeemDialogVisible;
    }

    public void setFirstTabSelected(boolean firstTabSelected) {
        this.firstTabSelected = firstTabSelected;
    }

    public boolean ismStationUpdateNeeded() {
        return mStationUpdateNeeded;
    }

    public void setmStationUpdateNeeded(boolean mStationUpdateNeeded) {
        this.mStationUpdateNeeded = mStationUpdateNeeded;
    }

    public List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> getmGiftCardList() {
        return mGiftCardList;
    }

    public void setmGiftCardList(List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> mGiftCardList) {
        this.mGiftCardList = mGiftCardList;
    }

    public boolean isCardMerged() {
        return cardMerged;
    }

    public void setCardMerged(boolean cardMerged) {
        this.cardMerged = cardMerged;
    }

    public Map<String, String> getmNectarNumReplaceMap() {
        return mNectarNumReplaceMap;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public ResponseData getmConfigurations() {
        return mConfigurations;
    }

    public void setmConfigurations(ResponseData mConfigurations) {
        this.mConfigurations = mConfigurations;
    }

    public String getGcoType() {
        return gcoType;
    }

    public void setGcoType(String gcoType) {
        this.gcoType = gcoType;
    }

    public boolean isFromDeepLink() {
        return fromDeepLink;
    }

    public void setFromDeepLink(boolean fromDeepLink) {
        this.fromDeepLink = fromDeepLink;
    }

    public void setMshowContextualTips(boolean mshowContextualTips) {
        this.mshowContextualTips = mshowContextualTips;
    }

    /**
     * Returns the int flag itself, despite the "is" prefix. Only 1 counts as outside the UK in
     * showOutsideUkPopUp.
     */
    public int ismOutsideUk() {
        return mOutsideUk;
    }

    public PaymentAwsAttributes getPaymentAwsAttributes() {
        return paymentAwsAttributes;
    }


    /**
     * Returns null before onCreate has run.
     */
    public static FirstFuelApplication getInstance() {
        return sInstance;
    }

    /**
     * Binds the preferences helper to the application instance, so it needs onCreate to have run
     * first.
     */
    public static PreferenceUtil getPrefInstance() {
        return PreferenceUtil.getInstance(sInstance);
    }

    public static PumpResponseData getPumpInfo() {
        return sPumpInfo;
    }

    /**
     * Replaces the shared pump data for every screen at once.
     */
    public static void setPumpInfo(PumpResponseData pumpInfo) {
        sPumpInfo = pumpInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so getInstance returns this object for anything that
        // runs later in this method or afterwards in the process.
        sInstance = this;
        // From here on, every activity that is created or resumed updates mCurrentActivity.
        registerActivityLifecycleCallbacks(this);
        // The SDKs' task managers run the config, loyalty and event calls; the logging SDK sends
        // the app's error logs when the config enables it.
        TaskManager.getInstance().initializeTransactionManager(getPackageName(), 1, 4);
        // Started with the same two numeric settings as the first manager, but without the package
        // name.
        TaskManagerV2.getInstance().initializeTransactionManager(1, 4);
        // The logger starts only when the config switch is present and true; a missing key counts
        // as false.
        if (ConfigManager.getBoolean("awsLogger", "enabled", false)) {
            // The environment comes from the network section of the config, and the key comes from
            // the host subclass.
            AWSMonitoringManager.init(this, ConfigManager.get("network", "environment"), getMplAWSApiKey());
        }
        // The mobile-events SDK's calls (its trigger sync may start the process) carry the app's key.
        BeneSessionHeaders.getInstance().setApiKey(getMplApiKey());
        // Runs last in onCreate, so the host URL and the network context are set before any
        // backend call is made.
        initializeNetworkConfig();
    }

    /** Keys the host app holds (in its native key library). */
    public abstract String getMplApiKey();

    /**
     * Passed to the logging SDK's init in onCreate when the logger is enabled.
     */
    public abstract String getMplAWSApiKey();

    /** Host whose certificates the pinned backend calls check. */
    public abstract String getMplHostUrl();

    public abstract String getMplEnrollmentKey();

    public abstract String getMplGoogleClientId();

    public abstract String getMplTwitterKey();

    public abstract String getMplTwitterSecretKey();

    public abstract String getMplLinkedInClientId();

    public abstract String getMplLinkedInClientSecret();

    public abstract String getMplMedalliaSDKToken();

    public abstract String getRecaptchaID();

    public abstract String getMplPaypalAuthToken();

    public abstract String getMplAppleClientId();

    public abstract String getMplAddressLookupApiKey();

    public abstract String getBuildFlavorForDebugSettings();

    /**
     * Null until ClientSDK sets it.
     */
    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Set by ClientSDK.initSDK.
     */
    public void setSdkConfig(SdkConfig sdkConfig) {
        // ClientSDK.startSDK sets the same config again before it opens the splash screen.
        this.sdkConfig = sdkConfig;
    }

    public ClientSDKEventListener getClientSDKEventListener() {
        // Returns null instead of throwing when no SdkConfig has been set.
        return sdkConfig != null ? sdkConfig.getClientSDKEventListener() : null;
    }

    /**
     * The network layer's context, the URLs and app values read from config, and the host whose
     * certificates are pinned; needed before the first backend call.
     */
    public void initializeNetworkConfig() {
        // The network context is set first, so that the URL setup and the host pin that follow can
        // reach it.
        NetworkContextUtils.setApplicationContextVal(this);
        UrlUtility.staticInitialization();
        // Called from onCreate and again from initializeFirstFuelSdkConfig, so the URLs and the
        // pinned host are read again once the remote config has loaded.
        NetworkSessionHeaders.getInstance().setHostUrl(pinnedHost(getMplHostUrl()));
    }

    /**
     * The certificate pins are keyed by host name, so a host given as a URL is cut to its host.
     */
    private static String pinnedHost(String hostUrl) {
        // A missing host URL gives an empty string rather than an exception.
        if (hostUrl == null) {
            return "";
        }
        // Only a value that contains a scheme separator is parsed. For a value made of a scheme, a
        // host and a path, only the host part is returned. A value without "://" is returned
        // exactly as given, including any path it carries.
        if (hostUrl.contains("://")) {
            // Uri.getHost can return null when no host can be read, and that case is also mapped
            // to an empty string.
            String host = Uri.parse(hostUrl).getHost();
            return host != null ? host : "";
        }
        return hostUrl;
    }

    /**
     * Applies the loaded remote config to the SDK: network settings and the feature switches that
     * the server's feature flags override. The mobile-events SDK syncs its triggers when the
     * config enables it.
     */
    public void initializeFirstFuelSdkConfig() {
        // Done again so that the values read from the freshly loaded config replace those read at
        // startup.
        initializeNetworkConfig();
        // The job is scheduled only when the events switch is on and the job is not already
        // running, so repeated calls don't add a second job.
        if (ConfigManager.getBoolean(AppConfigConstants.MWISE, AppConfigConstants.MWISE_ENABLED, false)
                && !MWiseTask.isJobServiceOn(this, MwiseConstants.GET_JOB_ID)) {
            MWiseTask.scheduleJobToRoomDataUpdate();
        }
        // mConfigurations has to be stored through setmConfigurations before this call. If it or
        // its flags are missing, the host's switches in sdkConfig stay as they were.
        if (sdkConfig != null && mConfigurations != null && mConfigurations.getFeatureFlags() != null) {
            // Each of the four switches is overwritten by the server's value, whether that value
            // is true or false, so the server can turn off what the host turned on and the
            // reverse.
            sdkConfig.setPaypalEnabled(mConfigurations.getFeatureFlags().isPayPalEnabled());
            sdkConfig.setGooglePayEnabled(mConfigurations.getFeatureFlags().isGooglePayEnabled());
            sdkConfig.setCreditCardEnabled(mConfigurations.getFeatureFlags().isCreditCardEnabled());
            sdkConfig.setOffersEnabled(mConfigurations.getFeatureFlags().isOffersEnabled());
        }
    }

    /**
     * Builds the entries of the "More" tab, in menu order, each with its icon.
     */
    public void saveMenuItems() {
        // The map is built locally and assigned at the end, so a map that getmTabBarMoreItemsMap
        // returned earlier is not changed by a rebuild.
        LinkedHashMap<String, Drawable> items = new LinkedHashMap<>();
        // The refer entry appears only when both the host's SdkConfig and the remote feature flag
        // allow it. When sdkConfig is null, the entry is left out.
        if (sdkConfig != null && sdkConfig.isEnableReferAppModule() && Utility.returnBoolean(ConfigManager.get("featureFlags", "referAFriendEnabled"))) {
            items.put(menuText(R.string.tell_friend_screentitle), ContextCompat.getDrawable(this, R.drawable.ic_tell_a_friend));
        }
        // The keys are display texts, so two entries whose texts resolve to the same string would
        // collapse into one. The first entry's position stays and the later icon replaces its
        // icon.
        items.put(menuText(R.string.menu_account), ContextCompat.getDrawable(this, R.drawable.ic_account));
        items.put(menuText(R.string.menu_settings), ContextCompat.getDrawable(this, R.drawable.ic_setting));
        items.put(menuText(R.string.menu_products_information), ContextCompat.getDrawable(this, R.drawable.ic_help));
        // The label of the help entry depends on the assistant flag, while its icon is the same
        // either way.
        items.put(menuText(Utility.returnBoolean(ConfigManager.get("featureFlags", "appAssistantEnabled"))
                ? R.string.support_centre_text : R.string.help_screentitle), ContextCompat.getDrawable(this, R.drawable.help_icon));
        // This entry is added last, so when the flag is on it appears at the end of the menu.
        if (Utility.returnBoolean(ConfigManager.get("featureFlags", "shareLogs"))) {
            items.put(Sydalio.getString(R.string.share_logs, ""), ContextCompat.getDrawable(this, R.drawable.help_icon));
        }
        mTabBarMoreItemsMap = items;
    }

    private String menuText(int resId) {
        // The resource text is resolved through the string plugin, with an empty default.
        return Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), resId), "");
    }

    /**
     * Returns the live map built by the last saveMenuItems call, or an empty map if it has not run
     * yet.
     */
    public LinkedHashMap<String, Drawable> getmTabBarMoreItemsMap() {
        return mTabBarMoreItemsMap;
    }

    public Activity getmCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The fragment shown in the main shell's content frame.
     */
    public Fragment getCurrentFragment() {
        // Null until the shell calls setCurrentFragment. Nothing here clears it when the fragment
        // goes away.
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public HashMap<String, Boolean> getFilterPref() {
        return filterPref;
    }

    /**
     * Replaces the reference, so callers that kept the old map go on using the old one.
     */
    public void setFilterPref(HashMap<String, Boolean> filterPref) {
        this.filterPref = filterPref;
    }

    /**
     * Each of these getters returns the same live list every time, for the caller to fill.
     */
    public ArrayList<String> getFilterList() {
        return filterList;
    }

    public ArrayList<String> getFilterValueList() {
        return filterValueList;
    }

    public ArrayList<String> getFilterIconUrlList() {
        return filterIconUrlList;
    }

    public ArrayList<String> getPremiumFilterList() {
        return premiumFilterList;
    }

    public ArrayList<String> getPremiumFilterValueList() {
        return premiumFilterValueList;
    }

    public ArrayList<String> getPremiumFilterIconList() {
        return premiumFilterIconList;
    }

    /**
     * Keeps the session response both as object and as JSON, so it survives in preferences.
     */
    public void setSessionValidationResponseString(String sessionValidationResponse) {
        // The string goes to preferences even when it is null.
        PreferenceUtil.instance().saveStringParam("SESSION_VALIDATION_RESPONSE", sessionValidationResponse);
        // Parsing happens only for a non-null string. For null, the in-memory object is left as it
        // was.
        if (sessionValidationResponse != null) {
            this.sessionValidationResponse = GsonUtil.fromJson(sessionValidationResponse, CommonResponse.class);
        }
    }

    /**
     * Shows the forced-upgrade dialog once; its button opens the configured upgrade page (the app's
     * store page by default).
     */
    public void showForceUpgdradeDialog(String message) {
        // Nothing is shown when the dialog is already up, when there is no FragmentActivity in
        // front (a null activity also fails the instanceof check), or when that activity is
        // finishing.
        if (mForceUpgradeUiShown || !(mCurrentActivity instanceof FragmentActivity) || mCurrentActivity.isFinishing()) {
            return;
        }
        // The flag is set before the dialog appears, so a second call while it is open does
        // nothing. The button resets it, so a later call can show the dialog again.
        mForceUpgradeUiShown = true;
        // Captured in a local variable so the button acts on the activity that showed the dialog,
        // even if mCurrentActivity has changed since.
        Activity activity = mCurrentActivity;
        DialogUtils.showAlert(activity, "", message,
                $InternalALPlugin.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt), (dialog, which) -> {
                    mForceUpgradeUiShown = false;
                    String upgradeUrl = ConfigManager.get("splashAndForceUpgrade", "appUpgradeURL");
                    // A missing or empty URL in the config falls back to the store page for this
                    // package.
                    if (upgradeUrl != null && !upgradeUrl.isEmpty()) {
                        CommonUtils.launchBrowser(activity, upgradeUrl);
                    } else {
                        Utility.launchPlayStore(activity, getPackageName());
                    }
                }, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Opens the maintenance screen over everything else, with the server's message.
     */
    public void showServerDownTimeScreen(boolean clearTask, String message) {
        // Started from the application context, and Android needs FLAG_ACTIVITY_NEW_TASK for that.
        Intent intent = new Intent(this, MplServerDownActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With clearTask, the activities already in the task are removed, so Back does not return
        // to them.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // A null message is sent as an empty string, so the extra is always present.
        intent.putExtra("App Maintenance Desc", message != null ? message : "");
        intent.putExtra("App Maintenance Title", Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_title_text), ""));
        startActivity(intent);
    }

    /**
     * Tells a user outside the UK, on the screen in front, that the app can't be used there.
     */
    public void showOutsideUkPopUp() {
        // Shows the popup only when the flag holds 1 and the activity in front is still available.
        if (mOutsideUk == 1 && Utility.isActivityNotFinishing(mCurrentActivity)) {
            Utility.showOutsideUkPopUp(mCurrentActivity, $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.cannot_use_outside_uk_txt));
        }
    }

    /**
     * Back to the main shell, on its dashboard, with everything above it closed.
     */
    public void navigateToDashBoardScreen() {
        // Set before the shell starts, so code that reads isDashboardRefresh afterwards sees true.
        dashboardRefresh = true;
        Intent intent = new Intent(this, MplBaseActivity.class);
        // The new task is needed because this starts from the application context, and clearing
        // the task closes every screen above the shell.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Tells the user the session has ended; on OK the stored session is dropped on the device, as
     * the app's logout does, and the login screen opens.
     */
    public void navigateToLoginScreenOnSessionExpiry(Activity activity, String message) {
        // Both values change at once, before the user presses OK. Only the in-memory response is
        // cleared here; the copy kept in preferences is not touched.
        sessionExpired = true;
        sessionValidationResponse = null;
        Utility.showAlertMessage(activity, message, "", (dialog, which) -> {
            dialog.dismiss();
            // The stored session is reset before the login screen starts, so the login screen
            // opens signed out.
            CommonUtils.resetToLoginInStatus(activity);
            Intent intent = new Intent(activity, com.obrelia.mplframework.activity.MplLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Recorded at creation as well as on resume, so an activity counts as current from the
        // moment it exists.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last activity to resume becomes the current one.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, because on Android the next
        // activity usually resumes before the old one is destroyed. Clearing it unconditionally
        // would drop the new activity.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
