/*
 * Holds the app's configuration switches: thirty-two independent boolean flags, one version string
 * and one pagination number, each read and written through a plain getter and setter. No method
 * derives one value from another or combines flags, so any rule linking them is up to the caller.
 * Every value can still be changed after loading. The daisyVersion field is shared by two accessor
 * pairs.
 */
package com.obrelia.mplframework.model.configurations;

public class FeatureFlags {

    /**
     * The class has only its implicit no-arg constructor, so each boolean starts false and a flag
     * missing from the loaded data stays off.
     */
    private boolean applePayEnabled;
    private boolean googlePayEnabled;
    private boolean cardExpiryEnabled;
    private boolean creditCardEnabled;
    private boolean digitalCardEnabled;
    private boolean facebookEnabled;
    private boolean giroPayEnabled;
    private boolean googleSignInEnabled;
    private boolean appleSignInEnabled;
    private boolean linkedInEnabled;
    private boolean payPalEnabled;
    private boolean loyaltyCardEnabled;
    private boolean quavavioEnabled;
    private boolean twitterEnabled;
    private boolean offersEnabled;
    private boolean referAFriendEnabled;
    private boolean reviewModeEnabled;
    private boolean gcoEnabled;
    private boolean saveStationEnabled;
    private boolean surveyEnabled;
    private boolean fuelFinderEnabled;
    private boolean stationOffersEnabled;
    private boolean pinScreenEnabled;
    private boolean tellAFriendEnabled;
    /**
     * This field name is all lowercase, unlike most others. Under Gson's default naming the JSON
     * key must match it exactly, and its accessors keep the same lowercase spelling.
     */
    private boolean nectarverificationenabled;
    private boolean siteAvailablePopupEnabled;
    private boolean offerMessageEnabled;
    private boolean broadcastBannerLIDEnabled;
    private boolean broadcastBannerNLIDEnabled;
    private boolean userProfileInfoEnabled;
    /**
     * This one field backs both getDaisyVersion and getDaisyAppVersion, and both setters write to
     * it.
     */
    private String daisyVersion;
    /**
     * This starts at 0 when absent, and no range is checked, so a caller that uses it as a page
     * size must handle 0 or a negative value itself.
     */
    private int transactionHistoryPaginationValue;
    /**
     * Nothing in the local payment request or source classes reads this flag, so a caller must
     * check isLocalPaymentMethodEnabled before building those requests.
     */
    private boolean localPaymentMethodEnabled;
    /**
     * Another all-lowercase name. It is stored apart from offersEnabled, and neither flag changes
     * the other.
     */
    private boolean offersearnredeemenabled;

    public boolean isLocalPaymentMethodEnabled() {
        return localPaymentMethodEnabled;
    }

    public void setLocalPaymentMethodEnabled(boolean localPaymentMethodEnabled) {
        this.localPaymentMethodEnabled = localPaymentMethodEnabled;
    }

    public int getTransactionHistoryPaginationValue() {
        return transactionHistoryPaginationValue;
    }

    public void setTransactionHistoryPaginationValue(int transactionHistoryPaginationValue) {
        this.transactionHistoryPaginationValue = transactionHistoryPaginationValue;
    }

    /**
     * Returns the same field as getDaisyVersion. For example, after setDaisyVersion(v), this
     * method returns v as well.
     */
    public String getDaisyAppVersion() {
        return daisyVersion;
    }

    /**
     * Overwrites whatever setDaisyVersion stored, so whichever of the two setters runs last
     * decides the value.
     */
    public void setDaisyAppVersion(String version) {
        this.daisyVersion = version;
    }

    public String getDaisyVersion() {
        return daisyVersion;
    }

    /**
     * Writes the field that getDaisyAppVersion also reads.
     */
    public void setDaisyVersion(String version) {
        this.daisyVersion = version;
    }

    public boolean isUserProfileInfoEnabled() {
        return userProfileInfoEnabled;
    }

    public void setUserProfileInfoEnabled(boolean userProfileInfoEnabled) {
        this.userProfileInfoEnabled = userProfileInfoEnabled;
    }


    /**
     * The NLID and LID banner flags are separate fields. Setting one leaves the other as it was,
     * so both can be on or off at the same time.
     */
    public boolean isBroadcastBannerNLIDEnabled() {
        return broadcastBannerNLIDEnabled;
    }

    public void setBroadcastBannerNLIDEnabled(boolean broadcastBannerNLIDEnabled) {
        this.broadcastBannerNLIDEnabled = broadcastBannerNLIDEnabled;
    }

    public boolean isBroadcastBannerLIDEnabled() {
        return broadcastBannerLIDEnabled;
    }

    public void setBroadcastBannerLIDEnabled(boolean broadcastBannerLIDEnabled) {
        this.broadcastBannerLIDEnabled = broadcastBannerLIDEnabled;
    }

    public boolean isOfferMessageEnabled() {
        return offerMessageEnabled;
    }

    public void setOfferMessageEnabled(boolean offerMessageEnabled) {
        this.offerMessageEnabled = offerMessageEnabled;
    }

    public boolean isSiteAvailablePopupEnabled() {
        return siteAvailablePopupEnabled;
    }

    public void setSiteAvailablePopupEnabled(boolean siteAvailablePopupEnabled) {
        this.siteAvailablePopupEnabled = siteAvailablePopupEnabled;
    }

    /**
     * The getter keeps the field's lowercase spelling, so bean introspection sees a property named
     * nectarverificationenabled.
     */
    public boolean isNectarverificationenabled() {
        return nectarverificationenabled;
    }

    public void setNectarverificationenabled(boolean nectarverificationenabled) {
        this.nectarverificationenabled = nectarverificationenabled;
    }

    /**
     * Its setter appears further down, after the two wallet flags, but both methods use this same
     * field.
     */
    public boolean isTellAFriendEnabled() {
        return tellAFriendEnabled;
    }

    /**
     * Stored on its own. No payment flag here, whether wallet, card, giroPay or payPal, turns any
     * other flag on or off.
     */
    public boolean isApplePayEnabled() {
        return applePayEnabled;
    }

    public void setApplePayEnabled(boolean applePayEnabled) {
        this.applePayEnabled = applePayEnabled;
    }

    public boolean isGooglePayEnabled() {
        return googlePayEnabled;
    }

    public void setGooglePayEnabled(boolean googlePayEnabled) {
        this.googlePayEnabled = googlePayEnabled;
    }

    public void setTellAFriendEnabled(boolean tellAFriendEnabled) {
        this.tellAFriendEnabled = tellAFriendEnabled;
    }


    public boolean isStationOffersEnabled() {
        return stationOffersEnabled;
    }

    public void setStationOffersEnabled(boolean stationOffersEnabled) {
        this.stationOffersEnabled = stationOffersEnabled;
    }

    public boolean isPinScreenEnabled() {
        return pinScreenEnabled;
    }

    public void setPinScreenEnabled(boolean pinScreenEnabled) {
        this.pinScreenEnabled = pinScreenEnabled;
    }

    public boolean isSaveStationEnabled() {
        return saveStationEnabled;
    }

    public void setSaveStationEnabled(boolean saveStationEnabled) {
        this.saveStationEnabled = saveStationEnabled;
    }

    /**
     * The name is used as it stands. This is a plain on/off value with no other logic.
     */
    public boolean isGcoEnabled() {
        return gcoEnabled;
    }

    public void setGcoEnabled(boolean gcoEnabled) {
        this.gcoEnabled = gcoEnabled;
    }

    public boolean isReviewModeEnabled() {
        return reviewModeEnabled;
    }

    public void setReviewModeEnabled(boolean reviewModeEnabled) {
        this.reviewModeEnabled = reviewModeEnabled;
    }

    public boolean isLoyaltyCardEnabled() {
        return loyaltyCardEnabled;
    }

    public void setLoyaltyCardEnabled(boolean loyaltyCardEnabled) {
        this.loyaltyCardEnabled = loyaltyCardEnabled;
    }

    public boolean isCardExpiryEnabled() {
        return cardExpiryEnabled;
    }

    public void setCardExpiryEnabled(boolean cardExpiryEnabled) {
        this.cardExpiryEnabled = cardExpiryEnabled;
    }

    public boolean isFuelFinderEnabled() {
        return fuelFinderEnabled;
    }

    public void setFuelFinderEnabled(boolean fuelFinderEnabled) {
        this.fuelFinderEnabled = fuelFinderEnabled;
    }

    public boolean isDigitalCardEnabled() {
        return digitalCardEnabled;
    }

    public void setDigitalCardEnabled(boolean digitalCardEnabled) {
        this.digitalCardEnabled = digitalCardEnabled;
    }

    public boolean isSurveyEnabled() {
        return surveyEnabled;
    }

    public void setSurveyEnabled(boolean surveyEnabled) {
        this.surveyEnabled = surveyEnabled;
    }

    /**
     * Offers, station offers, offer messages and the earn-and-redeem flag are four separate
     * values. Any rule that one requires another must be enforced by the code that reads them.
     */
    public boolean isOffersEnabled() {
        return offersEnabled;
    }

    public void setOffersEnabled(boolean offersEnabled) {
        this.offersEnabled = offersEnabled;
    }

    public boolean isReferAFriendEnabled() {
        return referAFriendEnabled;
    }

    public void setReferAFriendEnabled(boolean referAFriendEnabled) {
        this.referAFriendEnabled = referAFriendEnabled;
    }

    public boolean isCreditCardEnabled() {
        return creditCardEnabled;
    }

    public void setCreditCardEnabled(boolean creditCardEnabled) {
        this.creditCardEnabled = creditCardEnabled;
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public void setFacebookEnabled(boolean facebookEnabled) {
        this.facebookEnabled = facebookEnabled;
    }

    /**
     * The sign-in flags here and further down, for Google, Apple, Facebook, Twitter and LinkedIn,
     * each stand alone. Disabling all of them is allowed by this class.
     */
    public boolean isGoogleSignInEnabled() {
        return googleSignInEnabled;
    }

    public void setGoogleSignInEnabled(boolean googleSignInEnabled) {
        this.googleSignInEnabled = googleSignInEnabled;
    }


    public boolean isTwitterEnabled() {
        return twitterEnabled;
    }

    public void setTwitterEnabled(boolean twitterEnabled) {
        this.twitterEnabled = twitterEnabled;
    }

    public boolean isQuavavioEnabled() {
        return quavavioEnabled;
    }

    public void setQuavavioEnabled(boolean quavavioEnabled) {
        this.quavavioEnabled = quavavioEnabled;
    }

    public boolean isGiroPayEnabled() {
        return giroPayEnabled;
    }

    public void setGiroPayEnabled(boolean giroPayEnabled) {
        this.giroPayEnabled = giroPayEnabled;
    }

    public boolean isLinkedInEnabled() {
        return linkedInEnabled;
    }

    public void setLinkedInEnabled(boolean linkedInEnabled) {
        this.linkedInEnabled = linkedInEnabled;
    }

    public boolean isPayPalEnabled() {
        return payPalEnabled;
    }

    public void setPayPalEnabled(boolean payPalEnabled) {
        this.payPalEnabled = payPalEnabled;
    }

    public boolean isAppleSignInEnabled() {
        return appleSignInEnabled;
    }

    public void setAppleSignInEnabled(boolean appleSignInEnabled) {
        this.appleSignInEnabled = appleSignInEnabled;
    }

    /**
     * The accessor names keep the field's lowercase spelling, like the nectar flag above.
     */
    public boolean isOffersearnredeemenabled() {
        return offersearnredeemenabled;
    }

    public void setOffersearnredeemenabled(boolean offersearnredeemenabled) {
        this.offersearnredeemenabled = offersearnredeemenabled;
    }
}
