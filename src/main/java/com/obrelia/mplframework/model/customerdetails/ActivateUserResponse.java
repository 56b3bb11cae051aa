/*
 * Wraps an activate-user reply: a message and a status code as strings, plus an ActivateUser
 * holding the flags. Nothing is validated, so statusCode is whatever text was set and responseData
 * may be null.
 */
package com.obrelia.mplframework.model.customerdetails;

public class ActivateUserResponse {

    private String message;

    private ActivateUser responseData;

    private String statusCode;

    public String getMessage() {
        return message;
    }

    public ActivateUser getResponseData() {
        return responseData;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseData(ActivateUser responseData) {
        this.responseData = responseData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


}
