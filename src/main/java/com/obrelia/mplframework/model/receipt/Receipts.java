/*
 * Pairs one Receipt with a global transaction id and a status string. The Receipt is stored by
 * reference, so changes made to it after setReceipt show through getReceipt. Any field may be
 * null.
 */
package com.obrelia.mplframework.model.receipt;

public class Receipts {

    private String globalTransactionId;

    private String status;

    private Receipt receipt;

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public String getStatus() {
        return status;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
