package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Request body to send the e-mail verification link again to the consumer.
 */
public class ResendEmailRequest {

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
