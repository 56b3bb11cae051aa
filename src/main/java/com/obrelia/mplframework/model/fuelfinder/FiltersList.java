/*
 * Pairs a status code string with a FilterResponseData body. The body is null until
 * setResponseData runs, so callers should check it before reading the filter lists.
 */
package com.obrelia.mplframework.model.fuelfinder;

public class FiltersList {

    private String statusCode;
    private FilterResponseData responseData;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public FilterResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(FilterResponseData responseData) {
        this.responseData = responseData;
    }

}
