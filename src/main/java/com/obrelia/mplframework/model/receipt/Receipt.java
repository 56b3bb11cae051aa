/*
 * Carries what is shown for one transaction: receipt and VAT numbers, the fuel line, totals,
 * loyalty, car wash, site and location details, and the list of cards used. It is a plain mutable
 * bean in which each field is set and read on its own. No method reads another field, and nothing
 * is computed or checked, so callers decide which values belong together. Amounts, units, dates
 * and coordinates are all kept as Strings, so their format is whatever the source supplied.
 */
package com.obrelia.mplframework.model.receipt;

import com.obrelia.mplframework.model.payment.InsideStore;
import com.obrelia.mplframework.model.pump.ReddemLoyalty;

import java.util.List;

public class Receipt {

    private String receiptNo;

    /**
     * This date string and transactionDate are separate fields, each with its own setter. Setting
     * one leaves the other unchanged.
     */
    private String dateAndTime;

    private String vatNumber;

    private String salePosition;

    private String fuelProductInfo;

    private String fuelUnits;

    private String fuelUnitPrice;

    private String fuelUnitDesc;

    /**
     * This is text held alongside fuelUnits and fuelUnitPrice. The class never derives one of them
     * from the others, so each must be set on its own.
     */
    private String fuelTotalAmount;

    private String currency;

    /**
     * Set independently of vatNumber and of every amount field, so no total here includes or
     * checks it.
     */
    private String vatAmount;

    /**
     * This flag and the other primitive boolean flags start false. A new Receipt therefore reports
     * them all as off until their setters run.
     */
    private boolean isSelected;

    private boolean receiptAvailable;

    private boolean surveyAvailable;

    private boolean socialShareAvailable;

    private boolean nectarAdded;

    private boolean loyaltyAdded;

    private boolean dcapplied;

    private String discount;

    private String pumpNumber;

    private String memo;

    private String fuelUnitMeasurement;

    private String transactionDate;

    /**
     * Unlike the other flags, this one is a boxed Boolean and starts null. Unboxing the result of
     * getRedemptionAvailable into a boolean throws NullPointerException while it is unset.
     */
    private Boolean redemptionAvailable;

    /**
     * Both this object and reddemLoyalty are stored by reference, not copied. Later changes to the
     * object passed in therefore show through the getter.
     */
    private InsideStore insideStore;

    private ReddemLoyalty reddemLoyalty;

    private String sourceType;

    /**
     * The loyalty fields from here to loyaltyProgramName are independent Strings. Balance and
     * points are text, so nothing here adds the points to the balance.
     */
    private String loyaltyBalance;

    private String loyaltyPoints;

    private String loyaltyPointUnitDesc;

    private String loyaltyMessage;

    private String loyaltyCardStatus;

    private String loyaltyAlias;

    private String loyaltyTransacationStatus;

    private String loyaltyProgramName;

    /**
     * Held as text. Nothing in this class counts it down or compares it with a date.
     */
    private String daysToExpire;

    /** The car wash bought with the fuel: its code, product name and expiry date (dd.MM.yyyy). */
    private String carWashCode;

    private String carWashProductName;

    private String carWashExpiryDate;

    private String siteId;

    private String siteName;

    /**
     * The list given to setCardDetails is kept as is, not copied, and getCardDetails returns that
     * same list. Adding or removing items through either side changes this receipt. The field is
     * null until set.
     */
    private List<CardDetails> cardDetails;

    private Address address;

    /**
     * Kept as text, separate from fuelTotalAmount. The class does not derive it from the fuel line
     * or any other amount.
     */
    private String totalTransactionAmount;

    /**
     * A count stored as a String, so code that needs a number must parse it and handle null or
     * non-numeric text.
     */
    private String transactionSuccessCount;

    /**
     * Latitude and longitude are plain text. There is no range check, so null, empty or
     * out-of-range values are accepted as given.
     */
    private String latitude;

    private String longitude;

    /**
     * Set independently of every amount field. Nothing here derives it from fuelTotalAmount or
     * totalTransactionAmount, so it can disagree with them.
     */
    private boolean zeroAmountTransaction;

    public Address getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if setCardDetails was never
     * called.
     */
    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getDaysToExpire() {
        return daysToExpire;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFuelProductInfo() {
        return fuelProductInfo;
    }

    public String getFuelTotalAmount() {
        return fuelTotalAmount;
    }

    public String getFuelUnitDesc() {
        return fuelUnitDesc;
    }

    public String getFuelUnitMeasurement() {
        return fuelUnitMeasurement;
    }

    public String getFuelUnitPrice() {
        return fuelUnitPrice;
    }

    public String getFuelUnits() {
        return fuelUnits;
    }

    public InsideStore getInsideStore() {
        return insideStore;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLoyaltyAlias() {
        return loyaltyAlias;
    }

    public String getLoyaltyBalance() {
        return loyaltyBalance;
    }

    public String getLoyaltyCardStatus() {
        return loyaltyCardStatus;
    }

    public String getLoyaltyMessage() {
        return loyaltyMessage;
    }

    public String getLoyaltyPointUnitDesc() {
        return loyaltyPointUnitDesc;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getLoyaltyProgramName() {
        return loyaltyProgramName;
    }

    public String getLoyaltyTransacationStatus() {
        return loyaltyTransacationStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getPumpNumber() {
        return pumpNumber;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public ReddemLoyalty getReddemLoyalty() {
        return reddemLoyalty;
    }

    /**
     * Can return null, unlike the primitive flag getters, which return false when unset.
     */
    public Boolean getRedemptionAvailable() {
        return redemptionAvailable;
    }

    public String getSalePosition() {
        return salePosition;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTotalTransactionAmount() {
        return totalTransactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionSuccessCount() {
        return transactionSuccessCount;
    }

    public String getVatAmount() {
        return vatAmount;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public boolean isDcapplied() {
        return dcapplied;
    }

    public boolean isLoyaltyAdded() {
        return loyaltyAdded;
    }

    public boolean isNectarAdded() {
        return nectarAdded;
    }

    public boolean isReceiptAvailable() {
        return receiptAvailable;
    }

    /**
     * Reads the isSelected field; the matching setter is setSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSocialShareAvailable() {
        return socialShareAvailable;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public boolean isZeroAmountTransaction() {
        return zeroAmountTransaction;
    }

    /**
     * Stores the reference passed in, so later changes to that Address show through getAddress.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list are visible through
     * getCardDetails.
     */
    public void setCardDetails(List<CardDetails> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDaysToExpire(String daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public void setDcapplied(boolean dcapplied) {
        this.dcapplied = dcapplied;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFuelProductInfo(String fuelProductInfo) {
        this.fuelProductInfo = fuelProductInfo;
    }

    public void setFuelTotalAmount(String fuelTotalAmount) {
        this.fuelTotalAmount = fuelTotalAmount;
    }

    public void setFuelUnitDesc(String fuelUnitDesc) {
        this.fuelUnitDesc = fuelUnitDesc;
    }

    public void setFuelUnitMeasurement(String fuelUnitMeasurement) {
        this.fuelUnitMeasurement = fuelUnitMeasurement;
    }

    public void setFuelUnitPrice(String fuelUnitPrice) {
        this.fuelUnitPrice = fuelUnitPrice;
    }

    public void setFuelUnits(String fuelUnits) {
        this.fuelUnits = fuelUnits;
    }

    public void setInsideStore(InsideStore insideStore) {
        this.insideStore = insideStore;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLoyaltyAdded(boolean loyaltyAdded) {
        this.loyaltyAdded = loyaltyAdded;
    }

    public void setLoyaltyAlias(String loyaltyAlias) {
        this.loyaltyAlias = loyaltyAlias;
    }

    public void setLoyaltyBalance(String loyaltyBalance) {
        this.loyaltyBalance = loyaltyBalance;
    }

    public void setLoyaltyCardStatus(String loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    public void setLoyaltyMessage(String loyaltyMessage) {
        this.loyaltyMessage = loyaltyMessage;
    }

    public void setLoyaltyPointUnitDesc(String loyaltyPointUnitDesc) {
        this.loyaltyPointUnitDesc = loyaltyPointUnitDesc;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setLoyaltyProgramName(String loyaltyProgramName) {
        this.loyaltyProgramName = loyaltyProgramName;
    }

    public void setLoyaltyTransacationStatus(String loyaltyTransacationStatus) {
        this.loyaltyTransacationStatus = loyaltyTransacationStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNectarAdded(boolean nectarAdded) {
        this.nectarAdded = nectarAdded;
    }

    public void setPumpNumber(String pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

    public void setReceiptAvailable(boolean receiptAvailable) {
        this.receiptAvailable = receiptAvailable;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReddemLoyalty(ReddemLoyalty reddemLoyalty) {
        this.reddemLoyalty = reddemLoyalty;
    }

    public void setRedemptionAvailable(Boolean redemptionAvailable) {
        this.redemptionAvailable = redemptionAvailable;
    }

    public void setSalePosition(String salePosition) {
        this.salePosition = salePosition;
    }

    /**
     * Writes the isSelected field read by isSelected().
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSocialShareAvailable(boolean socialShareAvailable) {
        this.socialShareAvailable = socialShareAvailable;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSurveyAvailable(boolean surveyAvailable) {
        this.surveyAvailable = surveyAvailable;
    }

    public void setTotalTransactionAmount(String totalTransactionAmount) {
        this.totalTransactionAmount = totalTransactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionSuccessCount(String transactionSuccessCount) {
        this.transactionSuccessCount = transactionSuccessCount;
    }

    public void setVatAmount(String vatAmount) {
        this.vatAmount = vatAmount;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    /**
     * No method of this class writes the three car wash fields. On an object filled only through
     * its setters, these getters return null.
     */
    public String getCarWashCode() {
        return carWashCode;
    }

    public String getCarWashProductName() {
        return carWashProductName;
    }

    public String getCarWashExpiryDate() {
        return carWashExpiryDate;
    }
}
