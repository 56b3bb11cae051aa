/*
 * Read-only wrapper for a status, a message and a ResponseData payload; it declares getters but no
 * setters.
 */
package com.obrelia.mplframework.model.offers;

public class RedemptionOffers {

    private String message;
    private ResponseData responseData;
    private String status;

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getStatus() {
        return status;
    }
}
