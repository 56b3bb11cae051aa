/*
 * Serializable reply wrapper with message, status and status code, all text, plus responseData
 * kept as a raw String rather than a nested object as in RedemptionOffers.
 */
package com.obrelia.mplframework.model.payment;

import java.io.Serializable;

public class PayInsideReceipt implements Serializable {

    private String message;
    /**
     * Any structured content must be parsed from this string by the caller.
     */
    private String responseData;
    private String status;
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
