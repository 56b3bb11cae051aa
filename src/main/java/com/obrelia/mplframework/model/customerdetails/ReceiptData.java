/*
 * Holds one receipt line's data: receipt number, transaction id and date, item description and
 * price, unit fields, a POS code and a nested PosAddress. Every value except posAddress is a
 * string returned as set, with no parsing.
 */
package com.obrelia.mplframework.model.customerdetails;

public class ReceiptData {
    private String receiptNbr;
    /**
     * unit, unitOfMeasurement and noOfUnits are three independent fields. None is derived from
     * another, and itemPrice is never multiplied by noOfUnits here.
     */
    private String unit;
    private String itemDescription;
    /**
     * The field and its accessors share the spelling tranactionId, so anything that matches by
     * name, such as a JSON key, must use that spelling.
     */
    private String tranactionId;
    private String unitOfMeasurement;
    private PosAddress posAddress;
    private String posCode;
    private String itemPrice;
    private String noOfUnits;
    private String transactionDate;

    public String getReceiptNbr ()
    {
        return receiptNbr;
    }

    public String getUnit ()
    {
        return unit;
    }

    public String getItemDescription ()
    {
        return itemDescription;
    }

    public String getTranactionId ()
    {
        return tranactionId;
    }

    public String getUnitOfMeasurement ()
    {
        return unitOfMeasurement;
    }

    public PosAddress getPosAddress ()
    {
        return posAddress;
    }

    public String getPosCode ()
    {
        return posCode;
    }

    public String getItemPrice ()
    {
        return itemPrice;
    }

    public String getNoOfUnits ()
    {
        return noOfUnits;
    }

    public String getTransactionDate ()
    {
        return transactionDate;
    }

    public void setReceiptNbr(String receiptNbr) {

        this.receiptNbr = receiptNbr;
    }

    public void setUnit(String unit) {

        this.unit = unit;
    }

    public void setItemDescription(String itemDescription) {

        this.itemDescription = itemDescription;
    }

    public void setTranactionId(String tranactionId) {

        this.tranactionId = tranactionId;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {

        this.unitOfMeasurement = unitOfMeasurement;
    }

    public void setPosAddress(PosAddress posAddress) {

        this.posAddress = posAddress;
    }

    public void setPosCode(String posCode) {

        this.posCode = posCode;
    }

    public void setItemPrice(String itemPrice) {

        this.itemPrice = itemPrice;
    }

    public void setNoOfUnits(String noOfUnits) {

        this.noOfUnits = noOfUnits;
    }

    public void setTransactionDate(String transactionDate) {

        this.transactionDate = transactionDate;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order under the label ClassPojo, with posAddress
        // printed through its own toString. Unset fields print as null, for example "posCode =
        // null".
        return "ClassPojo [receiptNbr = " + receiptNbr + ", unit = " + unit + ", itemDescription = " + itemDescription + ", tranactionId = " + tranactionId + ", unitOfMeasurement = " + unitOfMeasurement + ", posAddress = " + posAddress + ", posCode = " + posCode + ", itemPrice = " + itemPrice + ", noOfUnits = " + noOfUnits + ", transactionDate = " + transactionDate + "]";
    }
}
