/*
 * Holds the result of a fuel transaction: response message and status, the global transaction id,
 * receipt lines, final amount, units sold with their unit, and a wash code. Each field is a plain
 * getter and setter pair, and numeric values such as the final amount are kept as strings.
 */
package com.obrelia.mplframework.model.fuel;

/**
 * Response data of a fuel transaction.
 */

public class TransactionResponse {

	private String responseMessage;
    private String status;
    private String globalTransactionId;
    /**
     * An array rather than a list, null until set. The getter returns the same array, so callers
     * can change its elements.
     */
    private ReceiptLine[] receiptLine;
    private String finalAmount;
    private String unitOfMeasurement;
    private String unitsSold;
    /**
     * The same WashCode type that ReceiptRequest carries.
     */
    private WashCode washCode;

    public String getResponseMessage() {
        return responseMessage;
    }
    public String getStatus() {
        return status;
    }
    public String getGlobalTransactionId() {
        return globalTransactionId;
    }
    public ReceiptLine[] getReceiptLine() {
        return receiptLine;
    }
    public String getFinalAmount() {
        return finalAmount;
    }
    public String getunitOfMeasurement() {
        return unitOfMeasurement;
    }
    public String getUnitsSold() {
        return unitsSold;
    }
    public WashCode getWashCode() {
        return washCode;
    }
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setReceiptLine(ReceiptLine[] receiptLine) {
        this.receiptLine = receiptLine;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }
    public void setunitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public void setUnitsSold(String unitsSold) {
        this.unitsSold = unitsSold;
    }
    public void setWashCode(WashCode washCode) {
        this.washCode = washCode;
    }

}
