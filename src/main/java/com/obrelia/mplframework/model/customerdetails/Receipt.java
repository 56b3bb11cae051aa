/*
 * Collects the data shown on a transaction receipt: site address, card details, amounts, fuel and
 * loyalty details, identifiers and dates. Every amount, quantity, date and number is a String, so
 * nothing here parses, rounds or formats values; they are stored and returned exactly as given.
 * Address comes from the pump model package, while CardDetails is in this package.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.pump.Address;

public class Receipt {
    /**
     * Uses the pump package's Address type, so a change to that class also changes what a receipt
     * carries.
     */
    private Address address;
    private CardDetails cardDetails;
    /**
     * Kept as text, so a discount such as "0.50" keeps its formatting and is never combined with
     * the other amounts here.
     */
    private String discount;
    private String currency;
    private String vatAmount;
    /**
     * loyaltyProgramName and loyaltyPoints are plain text and are not tied to any Loyalty object.
     * Points are a String here, unlike the int points in Receiptcard.
     */
    private String loyaltyProgramName;
    private String loyaltyPoints;
    /**
     * Not computed from discount, vatAmount, or fuelUnitPrice times fuelUnits; whatever total is
     * set is returned unchanged.
     */
    private String totalTransactionAmount;
    private String fuelProductInfo;
    /**
     * taxString is a separate text field from vatAmount and vatNumber, and setting one does not
     * fill the others.
     */
    private String taxString;
    private String fuelUnitPrice;
    private String vatNumber;
    private String globalTransactionId;
    private String memo;
    private String fuelUnits;
    private String siteName;
    /**
     * Stored as a string with no date parsing, so its format is whatever the source supplied.
     */
    private String transactionDate;
    private String fuelUnitMeasurement;
    private String receiptNo;
    /**
     * pumpNumber and salePosition are strings, so a value with leading zeros, such as "03", keeps
     * them.
     */
    private String pumpNumber;
    private String salePosition;

    //GET
    public Address getAddress ()
    {
        return address;
    }

    public CardDetails getCardDetails ()
    {
        return cardDetails;
    }

    public String getDiscount ()
    {
        return discount;
    }

    public String getCurrency ()
    {
        return currency;
    }

    public String getVatAmount ()
    {
        return vatAmount;
    }

    public String getLoyaltyProgramName ()
    {
        return loyaltyProgramName;
    }

    public String getLoyaltyPoints ()
    {
        return loyaltyPoints;
    }

    public String getTotalTransactionAmount ()
    {
        return totalTransactionAmount;
    }

    public String getFuelProductInfo ()
    {
        return fuelProductInfo;
    }

    public String getTaxString ()
    {
        return taxString;
    }

    public String getFuelUnitPrice ()
    {
        return fuelUnitPrice;
    }

    public String getVatNumber ()
    {
        return vatNumber;
    }

    public String getGlobalTransactionId ()
    {
        return globalTransactionId;
    }

    public String getMemo ()
    {
        return memo;
    }

    public String getFuelUnits ()
    {
        return fuelUnits;
    }

    public String getSiteName ()
    {
        return siteName;
    }

    public String getTransactionDate ()
    {
        return transactionDate;
    }

    public String getFuelUnitMeasurement ()
    {
        return fuelUnitMeasurement;
    }

    public String getReceiptNo ()
    {
        return receiptNo;
    }

    public String getPumpNumber ()
    {
        return pumpNumber;
    }

    public String getSalePosition ()
    {
        return salePosition;
    }


    //SET
    public void setAddress(Address address) {

        this.address = address;
    }

    public void setCardDetails(CardDetails cardDetails) {

        this.cardDetails = cardDetails;
    }

    public void setDiscount(String discount) {

        this.discount = discount;
    }

    public void setCurrency(String currency) {

        this.currency = currency;
    }

    public void setVatAmount(String vatAmount) {

        this.vatAmount = vatAmount;
    }

    public void setLoyaltyProgramName(String loyaltyProgramName) {

        this.loyaltyProgramName = loyaltyProgramName;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {

        this.loyaltyPoints = loyaltyPoints;
    }

    public void setTotalTransactionAmount(String totalTransactionAmount) {

        this.totalTransactionAmount = totalTransactionAmount;
    }

    public void setFuelProductInfo(String fuelProductInfo) {

        this.fuelProductInfo = fuelProductInfo;
    }

    public void setTaxString(String taxString) {

        this.taxString = taxString;
    }

    public void setFuelUnitPrice(String fuelUnitPrice) {

        this.fuelUnitPrice = fuelUnitPrice;
    }

    public void setVatNumber(String vatNumber) {

        this.vatNumber = vatNumber;
    }

    public void setGlobalTransactionId(String globalTransactionId) {

        this.globalTransactionId = globalTransactionId;
    }

    public void setMemo(String memo) {

        this.memo = memo;
    }

    public void setFuelUnits(String fuelUnits) {

        this.fuelUnits = fuelUnits;
    }

    public void setSiteName(String siteName) {

        this.siteName = siteName;
    }

    public void setTransactionDate(String transactionDate) {

        this.transactionDate = transactionDate;
    }

    public void setFuelUnitMeasurement(String fuelUnitMeasurement) {

        this.fuelUnitMeasurement = fuelUnitMeasurement;
    }

    public void setReceiptNo(String receiptNo) {

        this.receiptNo = receiptNo;
    }

    public void setPumpNumber(String pumpNumber) {

        this.pumpNumber = pumpNumber;
    }

    /**
     * Like each setter in this class, it assigns the value as given, with no trimming, null check
     * or format check.
     */
    public void setSalePosition(String salePosition) {

        this.salePosition = salePosition;
    }
}
