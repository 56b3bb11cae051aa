/*
 * Models the result of adding a card: status, status code, message, error message and a custom
 * error, all as text, plus an array of strings as response data and a count also held as text. The
 * fields are declared after their accessors but are ordinary private fields, and the accessors do
 * no copying, so the array passed to setResponseData is the same array getResponseData returns.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.util.Arrays;

public class AddCardFinalResponse {

    public String getCustomError() {
        return customError;
    }

    public void setCustomError(String customError) {
        this.customError = customError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getResponseData() {
        return responseData;
    }

    public void setResponseData(String[] responseData) {
        this.responseData = responseData;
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

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    private String customError;

    private String errorMessage;

    private String message;

    private String[] responseData;

    private String status;

    private String statusCode;

    /**
     * Held as a String, so a caller wanting a number must parse it and handle null or non-numeric
     * text.
     */
    private String totalCount;

    @Override
    public String toString() {
        // Arrays.toString prints the array's elements, or null when the array is unset; message is
        // not part of this text.
        return "ClassPojo [customError = " + customError + ", errorMessage = " + errorMessage + ", responseData = " + Arrays.toString(responseData) + ", statusCode = " + statusCode + ", totalCount = " + totalCount + ", status = " + status + "]";
    }
}
