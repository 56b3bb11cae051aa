/*
 * Wraps an authorisation outcome: a status code and message as strings plus an AuthorisingResp
 * with the details, each starting null and set independently.
 */
package com.obrelia.mplframework.model.pump;

public class AuthorisingInfo {

    private String message;
    /**
     * Null until setResponseData is called, so readers should check it before dereferencing.
     */
    private AuthorisingResp responseData;
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public AuthorisingResp getResponseData() {
        return responseData;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseData(AuthorisingResp responseData) {
        this.responseData = responseData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
