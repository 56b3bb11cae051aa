/*
 * Plain holder with no logic: the status strings tell the outcome, and responseData is typed as
 * PumpResponseData rather than a ResponseData. Fields the source omits stay null, so callers check
 * responseData before reading the pumps.
 */
package com.obrelia.mplframework.model.pump;

/**
 * Pump information of a site (logged-in and guest calls): the status envelope and the site's
 * pump data.
 */
public class PumpInfo {

    private String statusCode;
    private String status;
    private String message;
    private PumpResponseData responseData;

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

    public PumpResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(PumpResponseData responseData) {
        this.responseData = responseData;
    }
}
