/*
 * Plain holder with no logic: the three status strings describe the outcome, and responseData is
 * this package's own ResponseData. Any field missing from the source stays null, so readers check
 * responseData before reading its cards.
 */
package com.obrelia.mplframework.model.customerdetails.accounts;

/**
 * Consumer account details: the status envelope and the account data with its cards.
 */
public class AccountDetails {

    private String statusCode;
    private String status;
    private String message;
    private ResponseData responseData;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
