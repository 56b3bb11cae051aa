/*
 * Identifies a fuel transaction by consumer id and global transaction id, with optional status and
 * timestamp strings. All four fields have plain getters and setters.
 */
package com.obrelia.mplframework.model.fuel;

/**
 * Request model identifying a fuel transaction.
 */
public class TransactionRequest {

    private String consumerId;
	private String globalTransactionId;
	private String status;
	private String transactionTimestamp;

    /**
     * Leaves every field null, so they must be filled through the setters.
     */
    public TransactionRequest(){

    }

    /**
     * Sets only the two ids; status and timestamp stay null until their setters are called.
     */
    public TransactionRequest(String consumerId, String globalTransactionId) {
        this.consumerId=consumerId;
        this.globalTransactionId=globalTransactionId;
    }

    public String getConsumerId() {
        return consumerId;

    }

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }
    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

}
