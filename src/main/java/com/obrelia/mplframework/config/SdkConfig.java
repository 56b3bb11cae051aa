/*
 * Holds the SDK's configuration as plain mutable state: one field per switch, plus region text, a
 * product type code, two lists and an event listener. Each accessor reads or writes its field
 * directly, with no validation, copying or defaults beyond Java's own. An unset boolean reads
 * false, productType reads 0, and the String, list and listener fields read null. No call order is
 * enforced; whoever fills the instance decides which values are set before they are read.
 */
package com.obrelia.mplframework.config;

import java.util.List;

public class SdkConfig
{
	private String appSupportRegion;
	private boolean buttonAnimationRequired;
	private boolean isBWScreenRequired;
	/**
	 * Marked transient, so Java serialization and Gson with default settings both skip it. A copy
	 * restored from serialized form has a null listener and needs setClientSDKEventListener again.
	 */
	private transient ClientSDKEventListener clientSDKEventListener;
	/**
	 * The is prefix here, on isPaypalEnabled and on isBWScreenRequired is part of the field name.
	 * Their setters assign the field without this., so setPaypalEnabled(true) writes
	 * isPaypalEnabled and isPaypalEnabled() then returns true.
	 */
	private boolean isCreditCardEnabled;
	private boolean isPaypalEnabled;
	private boolean googlePayEnabled;
	private boolean supportsUnicodeChars;
	private boolean securePinRequired;
	private boolean trumfSupported;
	private boolean loyalityFuel;
	private boolean surveyEnabled;
	private boolean clubCardEnabled;
	private boolean facebookEnabled;
	private boolean twitterEnabled;
	private boolean googleSignInEnabled;
	private boolean linkedInEnabled;
	private boolean cardExpiryEnabled;
	private boolean giroPayEnabled;
	private boolean enableAutoRestart;
	/**
	 * The m is part of the field name, so the accessors are named ismIsTabBarEnabled and
	 * setmIsTabBarEnabled.
	 */
	private boolean mIsTabBarEnabled;
	private List<Integer> customizedActivityList;
	/**
	 * Plain integer code with no range check.
	 */
	private int productType;
	private List<String> allowedCardTypes;
	private boolean enableReferAppModule;
	private boolean r1FeaturesEnabled;
	private boolean fuelFinderEnabled;
	private boolean appleSignInEnabled;
	private boolean offersEnabled;
	private boolean localPaymentMethodEnabled;

	public boolean isGoogleSignInEnabled()
	{
		return googleSignInEnabled;
	}

	public void setGoogleSignInEnabled(boolean googleSignInEnabled)
	{
		this.googleSignInEnabled = googleSignInEnabled;
	}
	public boolean isFacebookEnabled()
	{
		return facebookEnabled;
	}

	public void setFacebookEnabled(boolean facebookEnabled)
	{
		this.facebookEnabled = facebookEnabled;
	}

	public boolean isLinkedInEnabled()
	{
		return linkedInEnabled;
	}

	public void setLinkedInEnabled(boolean linkedInEnabled)
	{
		this.linkedInEnabled = linkedInEnabled;
	}

	public boolean isTwitterEnabled()
	{
		return twitterEnabled;
	}

	public void setTwitterEnabled(boolean twitterEnabled)
	{
		this.twitterEnabled = twitterEnabled;
	}


	public boolean isClubCardEnabled() {
		return clubCardEnabled;
	}

	public void setClubCardEnabled(boolean clubCardEnabled) {
		this.clubCardEnabled = clubCardEnabled;
	}


	public boolean isSurveyEnabled() {
		return surveyEnabled;
	}

	public void setSurveyEnabled(boolean surveyEnabled) {
		this.surveyEnabled = surveyEnabled;
	}



	public boolean isLoyalityFuel() {
		return loyalityFuel;
	}

	public void setLoyalityFuel(boolean loyalityFuel) {
		this.loyalityFuel = loyalityFuel;
	}

	public void setTrumfSupported(boolean trumfSupported) {
		this.trumfSupported = trumfSupported;
	}

	public boolean isSecurePinRequired() {
		return securePinRequired;
	}

	public void setSecurePinRequired(boolean securePinRequired) {
		this.securePinRequired = securePinRequired;
	}

	public boolean isSupportsUnicodeChars() {
		return supportsUnicodeChars;
	}

	public void setSupportsUnicodeChars(boolean supportsUnicodeChars) {
		this.supportsUnicodeChars = supportsUnicodeChars;
	}


	public boolean isPaypalEnabled() {
		return isPaypalEnabled;
	}

	public void setPaypalEnabled(boolean paypalEnabled) {
		isPaypalEnabled = paypalEnabled;
	}

	public boolean isCreditCardEnabled() {
		return isCreditCardEnabled;
	}

	public void setCreditCardEnabled(boolean creditCardEnabled) {
		isCreditCardEnabled = creditCardEnabled;
	}

	public boolean isBWScreenRequired() {
		return isBWScreenRequired;
	}

	public void setBWScreenRequired(boolean BWScreenRequired) {
		isBWScreenRequired = BWScreenRequired;
	}

	public boolean isButtonAnimationRequired() {
		return buttonAnimationRequired;
	}

	public String getAppSupportRegion() {
		return appSupportRegion;
	}

	/**
	 * Stored exactly as given, with no trimming or check; null until this is called.
	 */
	public void setAppSupportRegion(String appSupportRegion) {
		this.appSupportRegion = appSupportRegion;
	}

	public ClientSDKEventListener getClientSDKEventListener() {
		return clientSDKEventListener;
	}

	/**
	 * Replaces any earlier listener; passing null clears it.
	 */
	public void setClientSDKEventListener(ClientSDKEventListener clientSDKEventListener) {
		this.clientSDKEventListener = clientSDKEventListener;
	}

	public boolean isCardExpiryEnabled() {
		return cardExpiryEnabled;
	}

	public void setCardExpiryEnabled(boolean cardExpiryEnabled) {
		this.cardExpiryEnabled = cardExpiryEnabled;
	}

	public boolean isGiroPayEnabled() {
		return giroPayEnabled;
	}

	public void setGiroPayEnabled(boolean giroPayEnabled) {
		this.giroPayEnabled = giroPayEnabled;
	}


	public boolean isGooglePayEnabled() {
		return googlePayEnabled;
	}

	public void setGooglePayEnabled(boolean googlePayEnabled) {
		this.googlePayEnabled = googlePayEnabled;
	}


	public boolean isEnableAutoRestart() {
		return enableAutoRestart;
	}

	public void setEnableAutoRestart(boolean enableAutoRestart) {
		this.enableAutoRestart = enableAutoRestart;
	}

	public boolean ismIsTabBarEnabled() {
		return mIsTabBarEnabled;
	}

	public void setmIsTabBarEnabled(boolean mIsTabBarEnabled) {
		this.mIsTabBarEnabled = mIsTabBarEnabled;
	}

	/**
	 * Returns the stored list reference itself, not a copy, so a caller's changes to it are seen
	 * by every holder of this config. The result is null while the field is unset.
	 */
	public List<Integer> getCustomizedActivityList() {
		return customizedActivityList;
	}


	/**
	 * Returns the code as stored; nothing here maps it to named product types.
	 */
	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through this config.
	 */
	public void setAllowedCardTypes(List<String> allowedCardTypes) {
		this.allowedCardTypes = allowedCardTypes;
	}


	public boolean isEnableReferAppModule() {
		return enableReferAppModule;
	}

	public void setEnableReferAppModule(boolean enableReferAppModule) {
		this.enableReferAppModule = enableReferAppModule;
	}


	public boolean isR1FeaturesEnabled() {
		return r1FeaturesEnabled;
	}

	public void setR1FeaturesEnabled(boolean r1FeaturesEnabled) {
		this.r1FeaturesEnabled = r1FeaturesEnabled;
	}

	public boolean isFuelFinderEnabled() {
		return fuelFinderEnabled;
	}

	public void setFuelFinderEnabled(boolean fuelFinderEnabled) {
		this.fuelFinderEnabled = fuelFinderEnabled;
	}


	public boolean isAppleSignInEnabled() {
		return appleSignInEnabled;
	}

	public void setAppleSignInEnabled(boolean appleSignInEnabled) {
		this.appleSignInEnabled = appleSignInEnabled;
	}

	public boolean isLocalPaymentMethodEnabled() {
		return localPaymentMethodEnabled;
	}

	public void setLocalPaymentMethodEnabled(boolean localPaymentMethodEnabled) {
		this.localPaymentMethodEnabled = localPaymentMethodEnabled;
	}


	public boolean isOffersEnabled() {
		return offersEnabled;
	}

	public void setOffersEnabled(boolean offersEnabled) {
		this.offersEnabled = offersEnabled;
	}



}
