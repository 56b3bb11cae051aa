/*
 * Maps one prepaid transaction entry from JSON: an amount, an info text and a transaction time.
 */
package com.obrelia.mplframework.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPrepaidTransResponse {

    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * The time stays a string, so deserialization does no date parsing.
     */
    @SerializedName("transactionTime")
    @Expose
    private String transactionTime;

    public double getAmount() {
        return amount;
    }

    public String getInfo() {
        return info;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }


}
