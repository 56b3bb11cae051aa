package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Logout request body naming the consumer whose session ends.
 */
public class LogoutRequest {

    /**
     * The only field; no constructor sets it, so it is null until set.
     */
    private String consumerId;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }
}
