/*
 * Carries customer, card, payment, loyalty, pump, wash-code, offer, receipt and session values
 * together as one flat, mutable bean. Most values live in a private field that is read and written
 * through a getter and setter pair. No method computes anything or checks its argument: each
 * setter assigns what it is given, and each getter returns the stored value itself, so lists, maps
 * and nested objects are shared with whoever passed them in. Fields that are never set keep Java
 * defaults: null for objects, strings and collections, false for booleans, and zero for the int,
 * long and double fields. Two flags have more than one writer: the whats-new value and the
 * single-card-expiry flag.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.card.getnounce.Token;
import com.obrelia.mplframework.model.card.localPaymentMethod.PaymentSource;
import com.obrelia.mplframework.model.carwash.WashCodes;
import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;
import com.obrelia.mplframework.model.faq.FaqCategoryDetails;
import com.obrelia.mplframework.model.offers.OfferDetails;
import com.obrelia.mplframework.model.offers.Offers;
import com.obrelia.mplframework.model.offers.ScreenActivityDetails;
import com.obrelia.mplframework.model.pump.Address;
import com.obrelia.mplframework.model.pump.PumpList;
import com.obrelia.mplframework.model.pump.ResourceList;
import com.obrelia.mplframework.model.receipt.Receipts;
import com.obrelia.mplframework.model.survey.Survey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Field declarations are mixed in among the accessors in no fixed order. Some fields sit before
 * their getter and some after, which Java allows because members are visible throughout the class
 * body, so moving a field never changes behaviour.
 */
public class ResponseData {

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes through it is seen by
     * every later reader of this object; the result is null until setAcceptances runs.
     */
    public List<Acceptances> getAcceptances() {
        return acceptances;
    }

    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }

    private List<Acceptances> acceptances;

    public UserPreference getUserPreference() {
        return userPreference;
    }

    public void setUserPreference(UserPreference userPreference) {
        this.userPreference = userPreference;
    }

    /**
     * Returns the same Object as getShowWhatsNewScreen. Despite the is prefix the result is not a
     * primitive boolean, so callers must check its type and cast it, and it is null until one of
     * the two setters has run.
     */
    public Object isShowWhatsNewScreen() {
        return showWhatsNewScreen;
    }

    public Object getShowWhatsNewScreen() {
        return showWhatsNewScreen;
    }

    /**
     * Accepts any value, including null or a non-boolean, and stores it unchanged. A call with a
     * Boolean object such as Boolean.TRUE binds to this overload, because Object matches by
     * subtyping while the boolean overload would need unboxing, and Java picks the match that
     * needs no boxing.
     */
    public void setShowWhatsNewScreen(Object showWhatsNewScreen) {
        this.showWhatsNewScreen = showWhatsNewScreen;
    }

    /**
     * Typed Object rather than boolean, so it can hold null as well as a boxed flag; its default
     * is null, not false.
     */
    private Object showWhatsNewScreen;

    /**
     * A primitive argument, as in setShowWhatsNewScreen(true), binds to this overload and is
     * autoboxed to Boolean.TRUE on assignment, so the getters later return a Boolean that must be
     * cast back before use as a flag.
     */
    public void setShowWhatsNewScreen(boolean showWhatsNew) {
        this.showWhatsNewScreen = showWhatsNew;
    }

    private UserPreference userPreference;

    private AlertDetails alertDetails;

    public AlertDetails getAlertDetails() {
        return alertDetails;
    }

    public void setAlertDetails(AlertDetails alertDetails) {
        this.alertDetails = alertDetails;
    }

    /**
     * Kept as unparsed text; this class applies no format, so any conversion to a date or time
     * happens outside it.
     */
    public String getExpiryDateTime() {
        return expiryDateTime;
    }

    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    private String expiryDateTime;

    public String getTransactionStatusReason() {
        return transactionStatusReason;
    }

    public void setTransactionStatusReason(String transactionStatusReason) {
        this.transactionStatusReason = transactionStatusReason;
    }

    private String transactionStatusReason;

    /**
     * Reads false until set, so an absent value looks the same as an explicit false.
     */
    public boolean isAnalyticsUse() {
        return analyticsUse;
    }

    public void setAnalyticsUse(boolean analyticsUse) {
        this.analyticsUse = analyticsUse;
    }

    private boolean analyticsUse;

    public FaqCategoryDetails getFaqCategoryDetails() {
        return faqCategoryDetails;
    }

    public void setFaqCategoryDetails(FaqCategoryDetails faqCategoryDetails) {
        this.faqCategoryDetails = faqCategoryDetails;
    }

    private FaqCategoryDetails faqCategoryDetails;

    private DoublePointsPromoMessage doublePointsPromoMessage;

    public DoublePointsPromoMessage getDoublePointsPromoMessage() {
        return doublePointsPromoMessage;
    }

    public void setDoublePointsPromoMessage(DoublePointsPromoMessage doublePointsPromoMessage) {
        this.doublePointsPromoMessage = doublePointsPromoMessage;
    }

    /**
     * The field is a primitive long, so an unset value reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    public void setIssuedOn(long issuedOn) {
        this.issuedOn = issuedOn;
    }

    private long issuedOn;

    public long getIssuedOn() {
        return issuedOn;
    }

    private boolean showRating;

    public boolean isShowContextualTips() {
        return showContextualTips;
    }

    public void setShowContextualTips(boolean showContextualTips) {
        this.showContextualTips = showContextualTips;
    }

    /**
     * Held apart from showContextualTips; setting one of these two flags never changes the other.
     */
    public boolean isContextualTipsShown() {
        return contextualTipsShown;
    }

    public void setContextualTipsShown(boolean contextualTipsShown) {
        this.contextualTipsShown = contextualTipsShown;
    }

    private boolean showContextualTips;

    private boolean contextualTipsShown;

    private boolean loggedOut;

    public String getInlineError() {
        return inlineError;
    }

    public void setInlineError(String inlineError) {
        this.inlineError = inlineError;
    }

    private String inlineError;

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    private String cuid;

    /**
     * Returns the list field, while getLoyaltyProgram returns a separate single object; the two
     * are stored independently and nothing here keeps them consistent with each other.
     */
    public List<ListLoyaltyProgram> getListLoyaltyProgram() {
        return listLoyaltyProgram;
    }

    public void setListLoyaltyProgram(List<ListLoyaltyProgram> listLoyaltyProgram) {
        this.listLoyaltyProgram = listLoyaltyProgram;
    }

    public LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    private List<ListLoyaltyProgram> listLoyaltyProgram;
    private LoyaltyProgram loyaltyProgram;

    /**
     * Backs isTncAcceptanceStatus and setTncAcceptanceStatus, which are declared further down
     * beside the three ACS fields.
     */
    private boolean tncAcceptanceStatus;

    public List<PumpList> getPumpList() {
        return pumpList;
    }

    public void setPumpList(List<PumpList> pumpList) {
        this.pumpList = pumpList;
    }

    private List<PumpList> pumpList;

    /**
     * Stored as text, so any leading zeros in the value given are kept as they are.
     */
    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    private String mpin;

    public String getCarwashCode() {
        return carwashCode;
    }

    public void setCarwashCode(String carwashCode) {
        this.carwashCode = carwashCode;
    }

    private String carwashCode;

    public String getDefaultPaymentType() {
        return defaultPaymentType;
    }

    public void setDefaultPaymentType(String defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    private String defaultPaymentType;

    /**
     * The field and its getter share the name isSingleCardExpiry, which Java permits because
     * fields and methods live in separate namespaces.
     */
    private boolean isSingleCardExpiry;

    public boolean isSingleCardExpiry() {
        return isSingleCardExpiry;
    }

    /**
     * One of two setters for this field; this one and setIsSingleCardExpiry perform the same
     * assignment, so whichever runs last decides the value.
     */
    public void setSingleCardExpiry(boolean singleCardExpiry) {
        this.isSingleCardExpiry = singleCardExpiry;
    }

    public FeatureList getFeatureList() {
        return featureList;
    }

    public void setFeatureList(FeatureList featureList) {
        this.featureList = featureList;
    }

    private FeatureList featureList;

    /**
     * Has the same effect as setSingleCardExpiry. It assigns without this because the parameter
     * name singleCardExpiry differs from the field name, so there is no shadowing.
     */
    public void setIsSingleCardExpiry(boolean singleCardExpiry) {
        isSingleCardExpiry = singleCardExpiry;
    }

    public ScreenActivityDetails getScreenActivityDetails() {
        return screenActivityDetails;
    }

    public void setScreenActivityDetails(ScreenActivityDetails screenActivityDetails) {
        this.screenActivityDetails = screenActivityDetails;
    }

    private ScreenActivityDetails screenActivityDetails;


    /**
     * The three ACS strings each have their own setter; nothing ties them together or checks that
     * all of them are present at once.
     */
    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    public void setAcsTransactionId(String acsTransactionId) {
        this.acsTransactionId = acsTransactionId;
    }

    public String getChallengeIndicator() {
        return challengeIndicator;
    }

    public void setChallengeIndicator(String challengeIndicator) {
        this.challengeIndicator = challengeIndicator;
    }

    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    /**
     * Returns false until set, so an unset status reads the same as an explicit false.
     */
    public boolean isTncAcceptanceStatus() {
        return tncAcceptanceStatus;
    }

    public void setTncAcceptanceStatus(boolean tncAcceptanceStatus) {
        this.tncAcceptanceStatus = tncAcceptanceStatus;
    }

    private String acsTransactionId;
    private String challengeIndicator;
    private String acsSignedContent;

    private boolean communicationUse;

    public boolean isCommunicationUse() {
        return communicationUse;
    }

    public void setCommunicationUse(boolean communicationUse) {
        this.communicationUse = communicationUse;
    }

    public String getFdCustomerId() {
        return fdCustomerId;
    }

    public void setFdCustomerId(String fdCustomerId) {
        this.fdCustomerId = fdCustomerId;
    }

    private String fdCustomerId;
    public String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    public void setAcsReferenceNumber(String acsReferenceNumber) {
        this.acsReferenceNumber = acsReferenceNumber;
    }

    private String acsReferenceNumber;

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    private String globalTransactionId;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    private String apiKey;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    private String tokenId;

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    private String tokenProvider;

    public String getTokenProvider() {
        return tokenProvider;
    }

    public void setTokenProvider(String tokenProvider) {
        this.tokenProvider = tokenProvider;
    }


    /**
     * Backs getTransactionStatus and setTransactionStatus declared above it, and is independent of
     * transactionStatusReason.
     */
    private String transactionStatus;
    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    private String publicKey;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * An int with no range check, so it reads 0 until set and accepts any value, negative numbers
     * included.
     */
    public int getDashboardUpdate() {
        return dashboardUpdate;
    }

    public void setDashboardUpdate(int dashboardUpdate) {
        this.dashboardUpdate = dashboardUpdate;
    }

    private int dashboardUpdate;

    private String transactionId;

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public String getFuellingstatus() {
        return fuellingstatus;
    }

    public void setFuellingstatus(String fuellingstatus) {
        this.fuellingstatus = fuellingstatus;
    }

    private String fuellingstatus;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    private AppConfig appConfig;

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    public void setCardDetail(CardDetail cardDetail) {
        this.cardDetail = cardDetail;
    }

    private CardDetail cardDetail;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * offer, cardId and consumerCarddetailId are declared together here, but the accessors for
     * offer appear much later, next to the points balance.
     */
    private String locationId;
    private String offer;
    private String cardId;
    private String consumerCarddetailId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getConsumerCarddetailId() {
        return consumerCarddetailId;
    }

    public void setConsumerCarddetailId(String consumerCarddetailId) {
        this.consumerCarddetailId = consumerCarddetailId;
    }

    private String serverTransactionId;

    public String getServerTransactionId() {
        return serverTransactionId;
    }

    public void setServerTransactionId(String serverTransactionId) {
        this.serverTransactionId = serverTransactionId;
    }

    /**
     * The amount is kept as text. No parsing or range check happens here, and it is not compared
     * with the separate list returned by getPreAuthAmountRange.
     */
    public String getPreAuthAmount() {
        return preAuthAmount;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    private String preAuthAmount;

    /**
     * false until set; nothing links this flag to the value of preAuthAmount.
     */
    public boolean isMaxFuellingAmountSet() {
        return maxFuellingAmountSet;
    }

    public void setMaxFuellingAmountSet(boolean maxFuellingAmountSet) {
        this.maxFuellingAmountSet = maxFuellingAmountSet;
    }

    private boolean maxFuellingAmountSet;

    public PaymentSource getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(PaymentSource paymentSource) {
        this.paymentSource = paymentSource;
    }

    private PaymentSource paymentSource;

    public String getSalePosition() {
        return salePosition;
    }

    public void setSalePosition(String salePosition) {
        this.salePosition = salePosition;
    }

    private String salePosition;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getCardHolderMessage() {
        return cardHolderMessage;
    }

    public void setCardHolderMessage(String cardHolderMessage) {
        this.cardHolderMessage = cardHolderMessage;
    }

    private String cardHolderMessage;

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    private String tokenType;

    /**
     * A list of strings kept independently of the single defaultPaymentType string; setting one
     * does not update the other.
     */
    public List<String> getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(List<String> paymentType) {
        this.paymentType = paymentType;
    }

    private List<String> paymentType;

    /**
     * The Token object is stored separately from the tokenId, tokenType and tokenProvider strings,
     * and setting any one of them leaves the others unchanged.
     */
    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    private Token token;

    /**
     * A primitive long that reads 0 until set; no conversion or clock arithmetic happens in this
     * class.
     */
    public long getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public void setExpiresInSeconds(long expiresInSeconds) {
        this.expiresInSeconds = expiresInSeconds;
    }

    private long expiresInSeconds;

    /**
     * Typed as ArrayList rather than List, so setOfferURLs accepts only an ArrayList or a subclass
     * of it. A caller holding any other List has to wrap it, for example as new ArrayList<>(list),
     * before passing it in.
     */
    public ArrayList<String> getOfferURLs() {
        return offerURLs;
    }

    public void setOfferURLs(ArrayList<String> offerURLs) {
        this.offerURLs = offerURLs;
    }

    private ArrayList<String> offerURLs;

    private String defaultCardType;

    public String getDefaultCardType() {
        return defaultCardType;
    }

    public void setDefaultCardType(String defaultCardType) {
        this.defaultCardType = defaultCardType;
    }

    /**
     * The count is held as a String. Arithmetic on it needs a parse such as Integer.parseInt,
     * which throws NumberFormatException for null or non-numeric text.
     */
    public String getWrongPinCount() {
        return wrongPinCount;
    }

    public void setWrongPinCount(String wrongPinCount) {
        this.wrongPinCount = wrongPinCount;
    }

    private String wrongPinCount;

    /**
     * washCodes and washCodesUsedOrExpired are two separate lists; nothing in this class moves an
     * entry from one to the other.
     */
    public List<WashCodes> getWashCodes() {
        return washCodes;
    }

    public void setWashCodes(List<WashCodes> washCodes) {
        this.washCodes = washCodes;
    }

    public List<WashCodes> getWashCodesUsedOrExpired() {
        return washCodesUsedOrExpired;
    }

    public void setWashCodesUsedOrExpired(List<WashCodes> washCodesUsedOrExpired) {
        this.washCodesUsedOrExpired = washCodesUsedOrExpired;
    }

    private List<WashCodes> washCodes;

    private List<WashCodes> washCodesUsedOrExpired;

    /**
     * fullName and displayName are stored independently; neither is derived from the other.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String fullName;
    private String displayName;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    private Address address;

    /**
     * Independent of loyaltyAccId, so this flag can be true while that id is still null.
     */
    public boolean isLoyaltyadded() {
        return loyaltyadded;
    }

    public void setLoyaltyadded(boolean loyaltyadded) {
        this.loyaltyadded = loyaltyadded;
    }

    private boolean loyaltyadded;

    public String getLoyaltyAccId() {
        return loyaltyAccId;
    }

    public void setLoyaltyAccId(String loyaltyAccId) {
        this.loyaltyAccId = loyaltyAccId;
    }

    private String loyaltyAccId;

    public boolean isLocationPermission() {
        return locationPermission;
    }

    public void setLocationPermission(boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    private boolean locationPermission;

    public boolean isMobileAvail() {
        return mobileAvail;
    }

    public void setMobileAvail(boolean mobileAvail) {
        this.mobileAvail = mobileAvail;
    }

    private boolean mobileAvail;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<String> getPreAuthAmountRange() {
        return preAuthAmountRange;
    }

    public void setPreAuthAmountRange(List<String> preAuthAmountRange) {
        this.preAuthAmountRange = preAuthAmountRange;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailValidated() {
        return emailValidated;
    }

    public void setEmailValidated(String emailValidated) {
        this.emailValidated = emailValidated;
    }

    /**
     * Declares three String fields in one statement, all null until set. emailValidated is text
     * rather than a boolean, so its value must be compared as a string.
     */
    private String email, emailValidated, language;
    private List<String> preAuthAmountRange;

    public boolean isMarketingEmailEnabled() {
        return marketingEmailEnabled;
    }

    public void setMarketingEmailEnabled(boolean marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    private boolean marketingEmailEnabled;

    /**
     * The map is stored by reference and is null until set, so calling get on it before
     * setLoyaltyNumReplaceMap runs throws NullPointerException.
     */
    private Map<String,String> loyaltyNumReplaceMap;

    public Map<String, String> getLoyaltyNumReplaceMap() {
        return loyaltyNumReplaceMap;
    }

    public void setLoyaltyNumReplaceMap(Map<String, String> loyaltyNumReplaceMap) {
        this.loyaltyNumReplaceMap = loyaltyNumReplaceMap;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * The parameter is named accessToken, but the value is written to sessionToken; this class has
     * no separate access-token field.
     */
    public void setSessionToken(String accessToken) {
        this.sessionToken = accessToken;
    }

    public boolean isApplePayDefault() {
        return applePayDefault;
    }

    public void setApplePayDefault(boolean applePayDefault) {
        this.applePayDefault = applePayDefault;
    }

    /**
     * guestAddCardApi, addCardApi and addCardUrl are three separate strings; none is built from
     * another.
     */
    public String getGuestAddCardApi() {
        return guestAddCardApi;
    }

    public void setGuestAddCardApi(String guestAddCardApi) {
        this.guestAddCardApi = guestAddCardApi;
    }

    private boolean applePayDefault;
    private String guestAddCardApi;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    private String deviceIdentifier;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    private String deviceToken;

    public String getAddCardApi() {
        return addCardApi;
    }

    public void setAddCardApi(String addCardApi) {
        this.addCardApi = addCardApi;
    }

    private String addCardApi;

    /**
     * The setter is declared before its field and getter; declaration order has no effect on
     * behaviour.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public String getAddCardUrl() {
        return addCardUrl;
    }

    public void setAddCardUrl(String addCardUrl) {
        this.addCardUrl = addCardUrl;
    }

    private String addCardUrl;

    public boolean isProfileCompletion() {
        return profileCompletion;
    }

    public void setProfileCompletion(boolean profileCompletion) {
        this.profileCompletion = profileCompletion;
    }

    public List<Offers> getEcoupons() {
        return ecoupons;
    }

    public void setEcoupons(List<Offers> ecoupons) {
        this.ecoupons = ecoupons;
    }

    private boolean profileCompletion;
    private List<Offers> ecoupons;

    /**
     * An int rather than a boolean, reading 0 until set. The class places no limit on its value,
     * and it is independent of the loggedOut boolean.
     */
    public int getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(int isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    private int isLoggedIn;

    private String sessionToken;

    /**
     * Held as a double, so fractional balances are kept but binary rounding applies: for example
     * 0.1 plus 0.2 gives 0.30000000000000004 if balances are summed that way.
     */
    public double getPointsBalance() {
        return pointsBalance;
    }

    public void setPointsBalance(double pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    private double pointsBalance;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * An int that reads 0 until set; it is not derived from paymentCardCount or from either card
     * list.
     */
    public int getIsPaymentCardAdded() {
        return isPaymentCardAdded;
    }

    public void setIsPaymentCardAdded(int isPaymentCardAdded) {
        this.isPaymentCardAdded = isPaymentCardAdded;
    }

    private int isPaymentCardAdded;

    /**
     * cardDetailsAsList and cards are two separate List fields of the same element type, and
     * cardDetail is a third, single value; setting any one leaves the others unchanged.
     */
    public List<Cards> getCardDetailsAsList() {
        return cardDetailsAsList;
    }

    public void setCardDetailsAsList(List<Cards> cardDetailsAsList) {
        this.cardDetailsAsList = cardDetailsAsList;
    }

    private List<Cards> cardDetailsAsList;

    public List<ResourceList> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceList> resourceList) {
        this.resourceList = resourceList;
    }

    private List<ResourceList> resourceList;

    public List<Cards> getCards() {
        return cards;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    private List<Cards> cards;
    public String getConsumerCountry() {
        return consumerCountry;
    }

    public void setConsumerCountry(String consumerCountry) {
        this.consumerCountry = consumerCountry;
    }

    private String consumerCountry;

    /**
     * The counts return only what was set. They are not computed from the size of cards or
     * cardDetailsAsList, so a count and a list length can differ.
     */
    public int getLoyaltyCardCount() {
        return loyaltyCardCount;
    }

    public void setLoyaltyCardCount(int loyaltyCardCount) {
        this.loyaltyCardCount = loyaltyCardCount;
    }

    public int getPaymentCardCount() {
        return paymentCardCount;
    }

    public void setPaymentCardCount(int paymentCardCount) {
        this.paymentCardCount = paymentCardCount;
    }

    /**
     * Returns the visit count field as stored, with no increment logic in this class.
     */
    public int getLoayaltyDashVisitCount() {
        return loayaltyDashVisitCount;
    }

    public void setLoayaltyDashVisitCount(int loayaltyDashVisitCount) {
        this.loayaltyDashVisitCount = loayaltyDashVisitCount;
    }

    private int loyaltyCardCount;
    private int paymentCardCount;
    private int loayaltyDashVisitCount;

    public List<Receipts> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<Receipts> receipts) {
        this.receipts = receipts;
    }

    private List<Receipts> receipts;

    public String getLoyaltyCardStatus() {
        return loyaltyCardStatus;
    }

    public void setLoyaltyCardStatus(String loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    private String loyaltyCardStatus;

    private List<Survey> survey;

    public List<Survey> getSurvey() {
        return survey;
    }

    /**
     * The parameter is named surveyName, but it is the whole list of surveys that is stored in the
     * survey field.
     */
    public void setSurvey(List<Survey> surveyName) {
        this.survey = surveyName;
    }

    /**
     * consumerId is a plain string held apart from the Customer object in consumer, and nothing
     * checks that the two describe the same record.
     */
    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    private String consumerId;

    private Account account;
    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    private Customer consumer;

    public Customer getConsumer() {
        return consumer;
    }

    public void setConsumer(Customer consumer) {
        this.consumer = consumer;
    }

    /**
     * Separate from the Account object; nothing keeps this id equal to any id inside account.
     */
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    private Headers headers;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * offerDetails, the offer string and the ecoupons list are three independent values.
     */
    private OfferDetails offerDetails;

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    /**
     * receiptData is a single object held apart from the receipts list, and neither is filled from
     * the other.
     */
    private ReceiptData receiptData;

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public void setReceiptData(ReceiptData receiptData) {
        this.receiptData = receiptData;
    }

    private String stacId;

    public String getStacId() {
        return stacId;
    }

    /**
     * Like every setter here it overwrites without checking, so passing null clears the stored
     * value.
     */
    public void setStacId(String stacId) {
        this.stacId = stacId;
    }
}
