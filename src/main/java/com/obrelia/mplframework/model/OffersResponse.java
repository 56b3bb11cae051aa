/*
 * Wraps an offers reply: a status code and a message as strings, with the Offers payload held in
 * responseData.
 */
package com.obrelia.mplframework.model;

import com.obrelia.mplframework.model.offers.Offers;

public class OffersResponse {
    private String statusCode;
    private String message;
    /**
     * Typed as Offers, so a JSON mapper fills it from the responseData key; it stays null when the
     * reply lacks that key.
     */
    private Offers responseData;

    public String getMessage() {
        return message;
    }

    public Offers getResponseData() {
        return responseData;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseData(Offers responseData) {
        this.responseData = responseData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
