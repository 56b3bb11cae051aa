/*
 * Carries one customer-details response: profile and account data, cards and payment settings,
 * loyalty data, offers, pumps, receipts, surveys, tokens and transaction status, each in its own
 * private field. No method derives anything. Getters read a field and setters overwrite it, so the
 * object is a plain container that is filled by whatever builds the response and read downstream.
 * Related fields are stored independently and never checked against each other, such as counts and
 * the lists they describe, or ids and the objects they name. Setters may be called in any order
 * and any number of times.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.card.getnounce.Token;
import com.obrelia.mplframework.model.carwash.WashCodes;
import com.obrelia.mplframework.model.card.localPaymentMethod.PaymentSource;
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
 * Declares no constructor, so only the implicit no-argument one exists and a new instance holds
 * every field at its default. Fields are neither final nor volatile and no method synchronizes. An
 * instance filled on one thread therefore needs a happens-before handoff, such as a synchronized
 * block or a concurrent queue, before another thread reads it.
 */
public class CustomerDetailsResponseData {
    /**
     * The collection fields store whatever list the caller passed, null included, and getters hand
     * that same object back. Adding to a returned list therefore changes this response as well.
     */
    private List<Acceptances> acceptances;
    private Account account;
    /**
     * accountId is kept apart from account. Setting one never updates the other, so a caller that
     * reads both must set both.
     */
    private String accountId;
    private String acsReferenceNumber;
    private String acsSignedContent;
    private String acsTransactionId;
    private String addCardUrl;
    private Address address;
    private AlertDetails alertDetails;
    /**
     * Boolean flags start false and int or long counters start 0. A response that never set them
     * looks the same as one that set them to false or 0.
     */
    private boolean analyticsUse;
    private String apiKey;
    private AppConfig appConfig;
    private boolean applePayDefault;
    private CardDetail cardDetail;
    /**
     * cardDetailsAsList and cards share an element type but are separate fields. Setting one
     * leaves the other untouched, and neither is tied to cardDetail or paymentCardCount.
     */
    private List<Cards> cardDetailsAsList;
    private String cardHolderMessage;
    private String cardId;
    private List<Cards> cards;
    private String challengeIndicator;
    private boolean communicationUse;
    private Customer consumer;
    private String consumerCarddetailId;
    private String consumerCountry;
    private String consumerId;
    private boolean contextualTipsShown;
    private String cuid;
    private int dashboardUpdate;
    private String defaultCardType;
    private String defaultPaymentType;
    private String deviceIdentifier;
    private String deviceToken;
    private String displayName;
    private DoublePointsPromoMessage doublePointsPromoMessage;
    private List<Offers> ecoupons;
    private String email;
    /**
     * Held as a String rather than a boolean. This class gives its text no meaning, and it stays
     * null until set.
     */
    private String emailValidated;
    /**
     * expiresInSeconds, issuedOn and expiryDateTime are stored separately and never combined here,
     * so any expiry check has to work them out in the caller. The two longs read 0 when unset.
     */
    private long expiresInSeconds;
    private String expiryDateTime;
    private FaqCategoryDetails faqCategoryDetails;
    private String fdCustomerId;
    private FeatureList featureList;
    private String fuellingstatus;
    private String fullName;
    private String globalTransactionId;
    private Headers headers;
    private String inlineError;
    /**
     * isLoggedIn and isPaymentCardAdded are ints, so any number can be stored, and both start at
     * 0. Their getters are getIsLoggedIn and getIsPaymentCardAdded, which bean introspection maps
     * to properties named isLoggedIn and isPaymentCardAdded.
     */
    private int isLoggedIn;
    private int isPaymentCardAdded;
    /**
     * Written by two setters, setIsSingleCardExpiry and setSingleCardExpiry, so whichever runs
     * last decides the value. Bean introspection pairs the getter isSingleCardExpiry with
     * setSingleCardExpiry as property singleCardExpiry. setIsSingleCardExpiry stands alone as a
     * write-only property named isSingleCardExpiry.
     */
    private boolean isSingleCardExpiry;
    private long issuedOn;
    private String language;
    /**
     * listLoyaltyProgram, loyaltyProgram and loyaltyCardCount are independent. Replacing the list
     * neither changes the single program nor updates the count.
     */
    private List<ListLoyaltyProgram> listLoyaltyProgram;
    /**
     * The getter and setter carry the same spelling, so the bean property is
     * loayaltyDashVisitCount. Renaming only one of the three breaks the pairing.
     */
    private int loayaltyDashVisitCount;
    private String locationId;
    private boolean locationPermission;
    private boolean loggedOut;
    private String loyaltyAccId;
    private int loyaltyCardCount;
    private String loyaltyCardStatus;
    /**
     * Keeps the caller's map as given. This class never reads its entries, so what the keys and
     * values hold, and whether null is allowed, rest with the code that builds and reads it.
     */
    private Map<String, String> loyaltyNumReplaceMap;
    private LoyaltyProgram loyaltyProgram;
    private boolean loyaltyadded;
    private boolean marketingEmailEnabled;
    private boolean maxFuellingAmountSet;
    private String message;
    private boolean mobileAvail;
    private String mpin;
    /**
     * offer, offerDetails, offerURLs and ecoupons are four separate fields. Setting one neither
     * fills nor clears the others.
     */
    private String offer;
    private OfferDetails offerDetails;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList or a subclass
     * and the getter returns one. A list from List.of or Arrays.asList must first be copied into a
     * new ArrayList.
     */
    private ArrayList<String> offerURLs;
    private int paymentCardCount;
    private PaymentSource paymentSource;
    private List<String> paymentType;
    /**
     * A binary double, so a decimal balance such as 0.1 is not held exactly. Comparisons need a
     * tolerance, and display needs rounding.
     */
    private double pointsBalance;
    /**
     * preAuthAmount and preAuthAmountRange are text. Nothing here parses them or checks that the
     * amount is one of the range entries, so a caller comparing them must parse both the same way.
     */
    private String preAuthAmount;
    private List<String> preAuthAmountRange;
    private boolean profileCompletion;
    private String publicKey;
    private List<PumpList> pumpList;
    private ReceiptData receiptData;
    private List<Receipts> receipts;
    private List<ResourceList> resourceList;
    private String salePosition;
    private ScreenActivityDetails screenActivityDetails;
    private String serverTransactionId;
    private String sessionToken;
    private boolean showContextualTips;
    private boolean showRating;
    /**
     * Typed Object, so it holds whatever the two setters receive: an autoboxed Boolean from the
     * boolean overload, or any reference, including null, from the Object overload. Readers get
     * Object back and must test instanceof Boolean before casting, or a ClassCastException follows
     * when something else was stored.
     */
    private Object showWhatsNewScreen;
    private String stacId;
    private List<Survey> survey;
    private String tempToken;
    private boolean tncAcceptanceStatus;
    /**
     * token and the tokenId, tokenProvider and tokenType strings are independent. Setting the
     * Token object does not update the strings, nor the reverse.
     */
    private Token token;
    private String tokenId;
    private String tokenProvider;
    private String tokenType;
    /**
     * transactionId, transactionStatus, transactionStatusReason, serverTransactionId and
     * globalTransactionId are free text with no set of allowed values here, and no field is
     * derived from another.
     */
    private String transactionId;
    private String transactionStatus;
    private String transactionStatusReason;
    private String type;
    private UserPreference userPreference;
    /**
     * Kept as a String, so counting attempts means parsing it, changing the number and setting the
     * text back. It is null until set.
     */
    private String wrongPinCount;
    /** The car wash codes still to use, and those used or expired (car wash screen). */
    private List<WashCodes> washCodes;
    private List<WashCodes> washCodesUsedOrExpired;

    /**
     * Java tries overloads without unboxing first. Any reference argument therefore lands here,
     * including a Boolean object such as Boolean.TRUE and also null, which is stored as is.
     */
    public void setShowWhatsNewScreen(Object showWhatsNewScreen) {
        this.showWhatsNewScreen = showWhatsNewScreen;
    }

    /**
     * Chosen for a primitive argument, as in setShowWhatsNewScreen(true), because that is an exact
     * match. The value is autoboxed to Boolean.TRUE before it is stored.
     */
    public void setShowWhatsNewScreen(boolean showWhatsNewScreen){
        this.showWhatsNewScreen = showWhatsNewScreen;
    }

    /**
     * Each getter returns its field directly. A reference field comes back null if never set, and
     * a list, map or nested object comes back as the live instance.
     */
    public List<Acceptances> getAcceptances() {
        return this.acceptances;
    }

    public Account getAccount() {
        return this.account;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAcsReferenceNumber() {
        return this.acsReferenceNumber;
    }

    public String getAcsSignedContent() {
        return this.acsSignedContent;
    }

    public String getAcsTransactionId() {
        return this.acsTransactionId;
    }

    public String getAddCardUrl() {
        return this.addCardUrl;
    }

    public Address getAddress() {
        return this.address;
    }

    public AlertDetails getAlertDetails() {
        return this.alertDetails;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public AppConfig getAppConfig() {
        return this.appConfig;
    }

    public CardDetail getCardDetail() {
        return this.cardDetail;
    }

    public List<Cards> getCardDetailsAsList() {
        return this.cardDetailsAsList;
    }

    public String getCardHolderMessage() {
        return this.cardHolderMessage;
    }

    public String getCardId() {
        return this.cardId;
    }

    public List<Cards> getCards() {
        return this.cards;
    }

    public String getChallengeIndicator() {
        return this.challengeIndicator;
    }

    public Customer getConsumer() {
        return this.consumer;
    }

    public String getConsumerCarddetailId() {
        return this.consumerCarddetailId;
    }

    public String getConsumerCountry() {
        return this.consumerCountry;
    }

    public String getConsumerId() {
        return this.consumerId;
    }

    public String getCuid() {
        return this.cuid;
    }

    public int getDashboardUpdate() {
        return this.dashboardUpdate;
    }

    public String getDefaultCardType() {
        return this.defaultCardType;
    }

    public String getDefaultPaymentType() {
        return this.defaultPaymentType;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public DoublePointsPromoMessage getDoublePointsPromoMessage() {
        return this.doublePointsPromoMessage;
    }

    public List<Offers> getEcoupons() {
        return this.ecoupons;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEmailValidated() {
        return this.emailValidated;
    }

    public long getExpiresInSeconds() {
        return this.expiresInSeconds;
    }

    public String getExpiryDateTime() {
        return this.expiryDateTime;
    }

    public FaqCategoryDetails getFaqCategoryDetails() {
        return this.faqCategoryDetails;
    }

    public String getFdCustomerId() {
        return this.fdCustomerId;
    }

    public FeatureList getFeatureList() {
        return this.featureList;
    }

    public String getFuellingstatus() {
        return this.fuellingstatus;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getGlobalTransactionId() {
        return this.globalTransactionId;
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public String getInlineError() {
        return this.inlineError;
    }

    public int getIsLoggedIn() {
        return this.isLoggedIn;
    }

    public int getIsPaymentCardAdded() {
        return this.isPaymentCardAdded;
    }

    public long getIssuedOn() {
        return this.issuedOn;
    }

    public String getLanguage() {
        return this.language;
    }

    public List<ListLoyaltyProgram> getListLoyaltyProgram() {
        return this.listLoyaltyProgram;
    }

    public int getLoayaltyDashVisitCount() {
        return this.loayaltyDashVisitCount;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public String getLoyaltyAccId() {
        return this.loyaltyAccId;
    }

    public int getLoyaltyCardCount() {
        return this.loyaltyCardCount;
    }

    public String getLoyaltyCardStatus() {
        return this.loyaltyCardStatus;
    }

    public Map<String, String> getLoyaltyNumReplaceMap() {
        return this.loyaltyNumReplaceMap;
    }

    public LoyaltyProgram getLoyaltyProgram() {
        return this.loyaltyProgram;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMpin() {
        return this.mpin;
    }

    public String getOffer() {
        return this.offer;
    }

    public OfferDetails getOfferDetails() {
        return this.offerDetails;
    }

    public ArrayList<String> getOfferURLs() {
        return this.offerURLs;
    }

    public int getPaymentCardCount() {
        return this.paymentCardCount;
    }

    public PaymentSource getPaymentSource() {
        return this.paymentSource;
    }

    public List<String> getPaymentType() {
        return this.paymentType;
    }

    public double getPointsBalance() {
        return this.pointsBalance;
    }

    public String getPreAuthAmount() {
        return this.preAuthAmount;
    }

    public List<String> getPreAuthAmountRange() {
        return this.preAuthAmountRange;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public List<PumpList> getPumpList() {
        return this.pumpList;
    }

    public ReceiptData getReceiptData() {
        return this.receiptData;
    }

    public List<Receipts> getReceipts() {
        return this.receipts;
    }

    public List<ResourceList> getResourceList() {
        return this.resourceList;
    }

    public String getSalePosition() {
        return this.salePosition;
    }

    public ScreenActivityDetails getScreenActivityDetails() {
        return this.screenActivityDetails;
    }

    public String getServerTransactionId() {
        return this.serverTransactionId;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Returns the same field as isShowWhatsNewScreen. Bean introspection treats an is-prefix as a
     * getter only when the return type is primitive boolean, so for tools this method alone is the
     * getter of showWhatsNewScreen.
     */
    public Object getShowWhatsNewScreen() {
        return this.showWhatsNewScreen;
    }

    public String getStacId() {
        return this.stacId;
    }

    public List<Survey> getSurvey() {
        return this.survey;
    }

    public String getTempToken() {
        return this.tempToken;
    }

    public Token getToken() {
        return this.token;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public String getTokenProvider() {
        return this.tokenProvider;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    public String getTransactionStatusReason() {
        return this.transactionStatusReason;
    }

    public String getType() {
        return this.type;
    }

    public UserPreference getUserPreference() {
        return this.userPreference;
    }

    public String getWrongPinCount() {
        return this.wrongPinCount;
    }

    public boolean isAnalyticsUse() {
        return this.analyticsUse;
    }

    public boolean isApplePayDefault() {
        return this.applePayDefault;
    }

    public boolean isCommunicationUse() {
        return this.communicationUse;
    }

    public boolean isContextualTipsShown() {
        return this.contextualTipsShown;
    }

    public boolean isLocationPermission() {
        return this.locationPermission;
    }

    public boolean isLoggedOut() {
        return this.loggedOut;
    }

    public boolean isLoyaltyadded() {
        return this.loyaltyadded;
    }

    public boolean isMarketingEmailEnabled() {
        return this.marketingEmailEnabled;
    }

    public boolean isMaxFuellingAmountSet() {
        return this.maxFuellingAmountSet;
    }

    public boolean isMobileAvail() {
        return this.mobileAvail;
    }

    public boolean isProfileCompletion() {
        return this.profileCompletion;
    }

    public boolean isShowContextualTips() {
        return this.showContextualTips;
    }

    /**
     * Returns the same Object as getShowWhatsNewScreen. Despite the is-prefix it cannot be used
     * directly in a condition.
     */
    public Object isShowWhatsNewScreen() {
        return this.showWhatsNewScreen;
    }

    public boolean isSingleCardExpiry() {
        return this.isSingleCardExpiry;
    }

    public boolean isTncAcceptanceStatus() {
        return this.tncAcceptanceStatus;
    }

    /**
     * Each setter stores its argument with no null check, copy or range check. A later call
     * replaces the earlier value, and no other field changes with it.
     */
    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAcsReferenceNumber(String acsReferenceNumber) {
        this.acsReferenceNumber = acsReferenceNumber;
    }

    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    public void setAcsTransactionId(String acsTransactionId) {
        this.acsTransactionId = acsTransactionId;
    }

    public void setAddCardUrl(String addCardUrl) {
        this.addCardUrl = addCardUrl;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAlertDetails(AlertDetails alertDetails) {
        this.alertDetails = alertDetails;
    }

    public void setAnalyticsUse(boolean analyticsUse) {
        this.analyticsUse = analyticsUse;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setApplePayDefault(boolean applePayDefault) {
        this.applePayDefault = applePayDefault;
    }

    public void setCardDetail(CardDetail cardDetail) {
        this.cardDetail = cardDetail;
    }

    public void setCardDetailsAsList(List<Cards> cardDetailsAsList) {
        this.cardDetailsAsList = cardDetailsAsList;
    }

    public void setCardHolderMessage(String cardHolderMessage) {
        this.cardHolderMessage = cardHolderMessage;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    public void setChallengeIndicator(String challengeIndicator) {
        this.challengeIndicator = challengeIndicator;
    }

    public void setCommunicationUse(boolean communicationUse) {
        this.communicationUse = communicationUse;
    }

    public void setConsumer(Customer consumer) {
        this.consumer = consumer;
    }

    public void setConsumerCarddetailId(String consumerCarddetailId) {
        this.consumerCarddetailId = consumerCarddetailId;
    }

    public void setConsumerCountry(String consumerCountry) {
        this.consumerCountry = consumerCountry;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setContextualTipsShown(boolean contextualTipsShown) {
        this.contextualTipsShown = contextualTipsShown;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setDashboardUpdate(int dashboardUpdate) {
        this.dashboardUpdate = dashboardUpdate;
    }

    public void setDefaultCardType(String defaultCardType) {
        this.defaultCardType = defaultCardType;
    }

    public void setDefaultPaymentType(String defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDoublePointsPromoMessage(DoublePointsPromoMessage doublePointsPromoMessage) {
        this.doublePointsPromoMessage = doublePointsPromoMessage;
    }

    public void setEcoupons(List<Offers> ecoupons) {
        this.ecoupons = ecoupons;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailValidated(String emailValidated) {
        this.emailValidated = emailValidated;
    }

    public void setExpiresInSeconds(long expiresInSeconds) {
        this.expiresInSeconds = expiresInSeconds;
    }

    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    public void setFaqCategoryDetails(FaqCategoryDetails faqCategoryDetails) {
        this.faqCategoryDetails = faqCategoryDetails;
    }

    public void setFdCustomerId(String fdCustomerId) {
        this.fdCustomerId = fdCustomerId;
    }

    public void setFeatureList(FeatureList featureList) {
        this.featureList = featureList;
    }

    public void setFuellingstatus(String fuellingstatus) {
        this.fuellingstatus = fuellingstatus;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setInlineError(String inlineError) {
        this.inlineError = inlineError;
    }

    /**
     * Accepts any int, including negatives. Nothing limits it to the values its readers expect.
     */
    public void setIsLoggedIn(int isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public void setIsPaymentCardAdded(int isPaymentCardAdded) {
        this.isPaymentCardAdded = isPaymentCardAdded;
    }

    /**
     * Writes the same field as setSingleCardExpiry, so a call to either overwrites a value set
     * through the other.
     */
    public void setIsSingleCardExpiry(boolean isSingleCardExpiry) {
        this.isSingleCardExpiry = isSingleCardExpiry;
    }

    public void setIssuedOn(long issuedOn) {
        this.issuedOn = issuedOn;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setListLoyaltyProgram(List<ListLoyaltyProgram> listLoyaltyProgram) {
        this.listLoyaltyProgram = listLoyaltyProgram;
    }

    public void setLoayaltyDashVisitCount(int loayaltyDashVisitCount) {
        this.loayaltyDashVisitCount = loayaltyDashVisitCount;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationPermission(boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public void setLoyaltyAccId(String loyaltyAccId) {
        this.loyaltyAccId = loyaltyAccId;
    }

    public void setLoyaltyCardCount(int loyaltyCardCount) {
        this.loyaltyCardCount = loyaltyCardCount;
    }

    public void setLoyaltyCardStatus(String loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    public void setLoyaltyNumReplaceMap(Map<String, String> loyaltyNumReplaceMap) {
        this.loyaltyNumReplaceMap = loyaltyNumReplaceMap;
    }

    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public void setLoyaltyadded(boolean loyaltyadded) {
        this.loyaltyadded = loyaltyadded;
    }

    public void setMarketingEmailEnabled(boolean marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public void setMaxFuellingAmountSet(boolean maxFuellingAmountSet) {
        this.maxFuellingAmountSet = maxFuellingAmountSet;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileAvail(boolean mobileAvail) {
        this.mobileAvail = mobileAvail;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    /**
     * Stores the caller's ArrayList itself. Later changes the caller makes to that list show up
     * through getOfferURLs.
     */
    public void setOfferURLs(ArrayList<String> offerURLs) {
        this.offerURLs = offerURLs;
    }

    public void setPaymentCardCount(int paymentCardCount) {
        this.paymentCardCount = paymentCardCount;
    }

    public void setPaymentSource(PaymentSource paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setPaymentType(List<String> paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Accepts any double, including negatives and NaN. NaN compares unequal even to itself.
     */
    public void setPointsBalance(double pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    /**
     * Stored as given and never checked against preAuthAmountRange.
     */
    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setPreAuthAmountRange(List<String> preAuthAmountRange) {
        this.preAuthAmountRange = preAuthAmountRange;
    }

    public void setProfileCompletion(boolean profileCompletion) {
        this.profileCompletion = profileCompletion;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPumpList(List<PumpList> pumpList) {
        this.pumpList = pumpList;
    }

    public void setReceiptData(ReceiptData receiptData) {
        this.receiptData = receiptData;
    }

    public void setReceipts(List<Receipts> receipts) {
        this.receipts = receipts;
    }

    public void setResourceList(List<ResourceList> resourceList) {
        this.resourceList = resourceList;
    }

    public void setSalePosition(String salePosition) {
        this.salePosition = salePosition;
    }

    public void setScreenActivityDetails(ScreenActivityDetails screenActivityDetails) {
        this.screenActivityDetails = screenActivityDetails;
    }

    public void setServerTransactionId(String serverTransactionId) {
        this.serverTransactionId = serverTransactionId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setShowContextualTips(boolean showContextualTips) {
        this.showContextualTips = showContextualTips;
    }

    public void setSingleCardExpiry(boolean isSingleCardExpiry) {
        this.isSingleCardExpiry = isSingleCardExpiry;
    }

    public void setStacId(String stacId) {
        this.stacId = stacId;
    }

    public void setSurvey(List<Survey> survey) {
        this.survey = survey;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public void setTncAcceptanceStatus(boolean tncAcceptanceStatus) {
        this.tncAcceptanceStatus = tncAcceptanceStatus;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTokenProvider(String tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionStatusReason(String transactionStatusReason) {
        this.transactionStatusReason = transactionStatusReason;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPreference(UserPreference userPreference) {
        this.userPreference = userPreference;
    }

    public void setWrongPinCount(String wrongPinCount) {
        this.wrongPinCount = wrongPinCount;
    }

    /**
     * Returns the stored list itself, or null when the field holds none, so callers iterating it
     * should check for null first.
     */
    public List<WashCodes> getWashCodes() {
        return washCodes;
    }

    /**
     * Same as getWashCodes: the live list or null.
     */
    public List<WashCodes> getWashCodesUsedOrExpired() {
        return washCodesUsedOrExpired;
    }
}
