/*
 * Plain holder with no logic: the three status strings describe the outcome, and responseData
 * holds the categories as this package's ResponseData. Any field the source leaves out stays null.
 */
package com.obrelia.mplframework.model.FaqNew;

import java.util.List;

/**
 * FAQ response: the status envelope and the FAQ categories, each with its questions.
 */
public class FAQCommonResponse {

    private String statusCode;
    private String status;
    private String message;
    /**
     * Null, not an empty list, when never set, so readers check it before iterating.
     */
    private List<ResponseData> responseData;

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

    public List<ResponseData> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseData> responseData) {
        this.responseData = responseData;
    }
}
