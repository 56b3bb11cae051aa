/*
 * Plain holder with no logic: statusCode, status and message tell the outcome, and responseData is
 * this package's ResponseData for the station. Any field missing from the source stays null, so
 * readers check responseData before using the station.
 */
package com.obrelia.mplframework.model.fuelfinder;

/**
 * Station details response of the station details screen: the status envelope and the
 * station data.
 */
public class Stations {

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
