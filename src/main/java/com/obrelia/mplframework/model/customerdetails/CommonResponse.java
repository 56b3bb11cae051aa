/*
 * Serves as a response envelope: a CustomerDetailsResponseData payload, a message, a status and
 * status code, error code, imsErrorCode, uComstatusCode and an EssoSDKResponse payload. It
 * implements Serializable, so for Java serialization both nested objects must also be serializable
 * whenever they are set. Every accessor reads or writes its field directly, with no checks or
 * defaults.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.EssoSDKResponse;

import java.io.Serializable;

public class CommonResponse implements Serializable {


    public CustomerDetailsResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(CustomerDetailsResponseData responseData) {
        this.responseData = responseData;
    }

    private CustomerDetailsResponseData responseData;

    private String message;

    private String status;

    private String statusCode;

    private String errorCode;

    private String imsErrorCode;

    /**
     * Its accessors are getuComstatusCode and setuComstatusCode, keeping the lower-case u of the
     * field name.
     */
    private String uComstatusCode;

    /**
     * A second payload slot beside responseData; the two are set independently and neither is
     * checked against the other.
     */
    private EssoSDKResponse payload;

    public EssoSDKResponse getPayload() {
        return payload;
    }

    public void setPayload(EssoSDKResponse payload) {
        this.payload = payload;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getImsErrorCode() {
        return imsErrorCode;
    }

    public void setImsErrorCode(String imsErrorCode) {
        this.imsErrorCode = imsErrorCode;
    }

    public String getuComstatusCode() {
        return uComstatusCode;
    }

    public void setuComstatusCode(String uComstatusCode) {
        this.uComstatusCode = uComstatusCode;
    }
}
