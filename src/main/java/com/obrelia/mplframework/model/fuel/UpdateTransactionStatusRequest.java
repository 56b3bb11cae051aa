/*
 * Carries a transaction id, a timestamp and a status as strings plus an int consumer id. All four
 * are fixed by the constructor, with no getters or setters.
 */
package com.obrelia.mplframework.model.fuel;

public class UpdateTransactionStatusRequest {

    private String globalTransactionId;
    private String transactionTimestamp;
    private String status;
    private int    consumerId;

    public UpdateTransactionStatusRequest(String globalTransactionId, String transactionTimestamp, String status, int consumerId) {
        this.globalTransactionId = globalTransactionId;
        this.transactionTimestamp = transactionTimestamp;
        this.status = status;
        this.consumerId = consumerId;
    }

}
