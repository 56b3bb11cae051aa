/*
 * Holds process-wide UI and payment state in one lazily created instance that any screen can read
 * or overwrite through plain getters and setters. It keeps several card lists, location strings,
 * screen and tab markers, and a set of boolean flags. Nothing here validates, copies or resets
 * values. A flag keeps whatever was last written until another caller changes it or the process
 * ends.
 */
package com.obrelia.mplframework.utils;

import com.obrelia.mplframework.model.customerdetails.accounts.Cards;

import java.util.ArrayList;
import java.util.List;

public class AppFlagHolder {
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the class.
     */
    static AppFlagHolder appFlagHolder;
    /**
     * Holds the accounts.Cards type, while the picker, card-payment and loyalty lists below hold
     * the separately packaged customerdetails.Cards type.
     */
    private List<Cards> paymentList = new ArrayList<Cards>();
    /**
     * This list, the card-payment list, the loyalty list, the payment-account list and the card
     * list all start empty from the constructor, so their getters return non-null until a setter
     * stores null.
     */
    private List<com.obrelia.mplframework.model.customerdetails.Cards> paymentPickerList;
    private List<com.obrelia.mplframework.model.customerdetails.Cards> cardPaymentList;
    private List<com.obrelia.mplframework.model.customerdetails.Cards> loyaltyCardList;
    /**
     * Exposed through getApplePaymentList and setApplePaymentList despite the lower-case field
     * name.
     */
    private List<Cards> applepaymentList = new ArrayList<Cards>();
    private boolean isFirstCard;
    private boolean isLoyaltyCardAdded = false;
    private boolean isFromPaymentChange = false;
    /**
     * Latitude and longitude are kept as strings and start empty, so a reader must handle ""
     * before parsing a number.
     */
    private String mLat = "";
    private String mLong = "";
    private boolean transcationHistory = false;
    /**
     * Starts at 0 and accepts any int; nothing bounds it against the size of a list.
     */
    private int mSelectedCount = 0;
    private boolean PAY_INSIDE_ENABLED = false;
    private int Tab_Selected = 0;
    /**
     * Starts as "DASHBOARD" and is replaced by setFromScreenValue with any string, including null.
     */
    private String FROM_SCREEN = "DASHBOARD";
    private boolean CARD_ADDED = false;
    private boolean IS_GCO_ENABLED = false;
    private boolean APP_STATE_FOR_FINGERPRINT = false;
    /**
     * QUAVAVIO_ENABLED and maxPreAuthFlagFeature start true. Every other flag starts false.
     */
    private boolean QUAVAVIO_ENABLED = true;
    /**
     * Starts empty; setFuelFinderLaunchedFrom stores the value as given.
     */
    private String FUELFINDER_LAUNCHED_FROM = "";
    private boolean isFavoriteStationEnabled = false;
    private String screenName = "";
    private boolean maxPreAuthFlagFeature = true;
    private boolean rewardsFragmentLoaded = false;
    private boolean isProgressBarShowed = false;
    /**
     * Stays null until setSTAC_ID is called, so getSTAC_ID can return null.
     */
    private String stacId = null;
    private List<Cards> paymentAccountList;
    /**
     * The two giro-pay flags have no initializer and so start false, the same as the flags that
     * set false explicitly.
     */
    private boolean giroPayNotificationBackPressed;
    private boolean giroPaySessionTimeout;
    private boolean outsideUkPopUpShownInFragment = false;
    private boolean outsideUkPopUpShownFirstTime = false;
    private boolean outsideUkPopUpShownInFFActivity = false;

    private List<Cards> cardList;

    /**
     * Private so instances come only from getInstance.
     */
    private AppFlagHolder() {
        paymentPickerList = new ArrayList<>();
        loyaltyCardList = new ArrayList<>();
        cardPaymentList = new ArrayList<>();
        paymentAccountList = new ArrayList<>();
        cardList = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call. The
     * lists it returns are live, so a caller that adds to them changes what every other caller
     * sees.
     */
    public static AppFlagHolder getInstance() {
        if (appFlagHolder == null) {
            appFlagHolder = new AppFlagHolder();
        }
        return appFlagHolder;
    }

    public List<Cards> getApplePaymentList() {
        return applepaymentList;
    }

    /**
     * The setters for the lists store the caller's list reference; later changes to that list show
     * through the getters.
     */
    public void setApplePaymentList(List<Cards> applePaymentsList) {
        this.applepaymentList = applePaymentsList;
    }

    public List<Cards> getCardList() {
        return cardList;
    }

    public void setCardList(List<Cards> cardList) {
        this.cardList = cardList;
    }

    public List<com.obrelia.mplframework.model.customerdetails.Cards> getCardPaymentList() {
        return cardPaymentList;
    }

    public void setCardPaymentList(List<com.obrelia.mplframework.model.customerdetails.Cards> cardPaymentList) {
        this.cardPaymentList = cardPaymentList;
    }

    public String getFromScreenValue() {
        return FROM_SCREEN;
    }

    public void setFromScreenValue(String fromScreenValue) {
        this.FROM_SCREEN = fromScreenValue;
    }

    public String getFuelFinderLaunchedFrom() {
        return this.FUELFINDER_LAUNCHED_FROM;
    }

    public void setFuelFinderLaunchedFrom(String fuelFinderLaunchedFrom) {
        this.FUELFINDER_LAUNCHED_FROM = fuelFinderLaunchedFrom;
    }

    public String getLatitude() {
        return mLat;
    }

    public void setLatitude(String stringLatitude) {
        this.mLat = stringLatitude;
    }

    public String getLongitude() {
        return mLong;
    }

    public void setLongitude(String stringLongitude) {
        this.mLong = stringLongitude;
    }

    public List<com.obrelia.mplframework.model.customerdetails.Cards> getLoyaltyCardList() {
        return loyaltyCardList;
    }

    public void setLoyaltyCardList(List<com.obrelia.mplframework.model.customerdetails.Cards> loyaltyCardList) {
        this.loyaltyCardList = loyaltyCardList;
    }

    public List<Cards> getPaymentAccountList() {
        return paymentAccountList;
    }

    public void setPaymentAccountList(List<Cards> paymentAccountList) {
        this.paymentAccountList = paymentAccountList;
    }

    public List<Cards> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Cards> paymentList) {
        this.paymentList = paymentList;
    }

    public List<com.obrelia.mplframework.model.customerdetails.Cards> getPaymentPickerList() {
        return paymentPickerList;
    }

    public void setPaymentPickerList(List<com.obrelia.mplframework.model.customerdetails.Cards> paymentPickerList) {
        this.paymentPickerList = paymentPickerList;
    }

    /**
     * Returns null until setSTAC_ID has stored a value.
     */
    public String getSTAC_ID() {
        return stacId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getSelectedCount() {
        return mSelectedCount;
    }

    public void setSelectedCount(int mSelectedCount) {
        this.mSelectedCount = mSelectedCount;
    }

    public int getTabSelected() {
        return Tab_Selected;
    }

    public void setTabSelected(int Tab_Selected) {
        this.Tab_Selected = Tab_Selected;
    }

    public boolean isAppStateForFingerprint() {
        return APP_STATE_FOR_FINGERPRINT;
    }

    public void setAppStateForFingerprint(boolean APP_STATE_FOR_FINGERPRINT) {
        this.APP_STATE_FOR_FINGERPRINT = APP_STATE_FOR_FINGERPRINT;
    }

    public boolean isCardAdded() {
        return CARD_ADDED;
    }

    public void setCardAdded(boolean CARD_ADDED) {
        this.CARD_ADDED = CARD_ADDED;
    }

    public boolean isFavoriteStationEnabled() {
        return isFavoriteStationEnabled;
    }

    public void setFavoriteStationEnabled(boolean favoriteStationEnabled) {
        isFavoriteStationEnabled = favoriteStationEnabled;
    }

    public boolean isFirstCard() {
        return isFirstCard;
    }

    public void setFirstCard(boolean firstCard) {
        isFirstCard = firstCard;
    }

    public boolean isFromPaymentChange() {
        return isFromPaymentChange;
    }

    public void setIsFromPaymentChange(boolean isFromPaymentChange) {
        this.isFromPaymentChange = isFromPaymentChange;
    }

    public boolean isFromWhatsNew() {
        return IS_FROM_WHATS_NEW;
    }

    public void setIsFromWhatsNew(boolean IS_FROM_WHATS_NEW) {
        this.IS_FROM_WHATS_NEW = IS_FROM_WHATS_NEW;
    }

    /**
     * Declared after its accessors; Java still gives it the false initializer when the object is
     * built, before any getter can run.
     */
    private boolean IS_FROM_WHATS_NEW = false;

    public boolean isGcoEnabled() {
        return IS_GCO_ENABLED;
    }

    public void setIsGcoEnabled(boolean IS_GCO_ENABLED) {
        this.IS_GCO_ENABLED = IS_GCO_ENABLED;
    }

    public boolean isLoyaltyCardAdded() {
        return isLoyaltyCardAdded;
    }

    public void setIsLoyaltyCardAdded(boolean isLoyaltyCardAdded) {
        this.isLoyaltyCardAdded = isLoyaltyCardAdded;
    }

    public boolean isMaxPreAuthFlagFeature() {
        return maxPreAuthFlagFeature;
    }

    public void setMaxPreAuthFlagFeature(boolean maxPreAuthFlagFeature) {
        this.maxPreAuthFlagFeature = maxPreAuthFlagFeature;
    }

    public boolean isQuavavioEnabled() {
        return QUAVAVIO_ENABLED;
    }

    public void setQuavavioEnabled(boolean QUAVAVIO_ENABLED) {
        this.QUAVAVIO_ENABLED = QUAVAVIO_ENABLED;
    }

    public void setPayInsideEnabled(boolean payInsideEnabled) {
        this.PAY_INSIDE_ENABLED = payInsideEnabled;
    }

    public boolean isPayInsideEnabled() {
        return PAY_INSIDE_ENABLED;
    }

    public boolean isProgressBarShowed() {
        return isProgressBarShowed;
    }

    public void setProgressBarShowed(boolean progressBarShowed) {
        isProgressBarShowed = progressBarShowed;
    }

    public boolean isRewardsFragmentLoaded() {
        return rewardsFragmentLoaded;
    }

    public void setRewardsFragmentLoaded(boolean rewardsFragmentLoaded) {
        this.rewardsFragmentLoaded = rewardsFragmentLoaded;
    }

    public void setSTAC_ID(String stacId) {
        this.stacId = stacId;
    }

    public boolean isTranscationHistory() {
        return transcationHistory;
    }

    public void setTranscationHistory(boolean transcationHistory) {
        this.transcationHistory = transcationHistory;
    }

    public boolean isGiroPaySessionTimeout() {
        return giroPaySessionTimeout;
    }

    public void setGiroPaySessionTimeout(boolean giroPaySessionTimeout) {
        this.giroPaySessionTimeout = giroPaySessionTimeout;
    }

    public boolean isGiroPayNotificationBackPressed() {
        return giroPayNotificationBackPressed;
    }

    public void setGiroPayNotificationBackPressed(boolean giroPayNotificationBackPressed) {
        this.giroPayNotificationBackPressed = giroPayNotificationBackPressed;
    }

    public boolean isOutsideUkPopUpShownInFragment() {
        return outsideUkPopUpShownInFragment;
    }

    public void setOutsideUkPopUpShownInFragment(boolean outsideUkPopUpShownInFragment) {
        this.outsideUkPopUpShownInFragment = outsideUkPopUpShownInFragment;
    }

    public boolean isOutsideUkPopUpShownFirstTime() {
        return outsideUkPopUpShownFirstTime;
    }

    public void setOutsideUkPopUpShownFirstTime(boolean outsideUkPopUpShownFirstTime) {
        this.outsideUkPopUpShownFirstTime = outsideUkPopUpShownFirstTime;
    }

    public boolean isOutsideUkPopUpShownInFFActivity() {
        return outsideUkPopUpShownInFFActivity;
    }

    public void setOutsideUkPopUpShownInFFActivity(boolean outsideUkPopUpShownInFFActivity) {
        this.outsideUkPopUpShownInFFActivity = outsideUkPopUpShownInFFActivity;
    }

    public boolean isFromFuellingFlow() {
        return isFromFuellingFlow;
    }

    public void setFromFuellingFlow(boolean fromFuellingFlow) {
        isFromFuellingFlow = fromFuellingFlow;
    }

    /**
     * Has no initializer, so isFromFuellingFlow returns false until the setter is called.
     */
    private boolean isFromFuellingFlow;

}
