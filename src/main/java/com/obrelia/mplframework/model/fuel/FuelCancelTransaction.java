/*
 * Holds the status, global transaction id and response message of a cancelled fuel transaction as
 * three strings. Each is read and written through a plain getter and setter with no checks, so any
 * field stays null until its setter is called.
 */
package com.obrelia.mplframework.model.fuel;

/**
 * Response data of a cancelled fuel transaction.
 */

public class FuelCancelTransaction {

    private String transactionStatus;
    private String globalTransactionId;
    private String responseMessage;

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String status) {
        this.transactionStatus = status;
    }
    public String getGlobalTransactionId() { return this.globalTransactionId; }

    public void setGlobalTransactionId(String id) { this.globalTransactionId = id; }

    public String getResponseMessage() {
        return responseMessage;
    }
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
