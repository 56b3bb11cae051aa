/*
 * Holds a status code, a message and response data, all as strings returned exactly as set.
 */
package com.obrelia.mplframework.model.customerdetails;

public class ReceiptMemo {
    private String responseData;
    private String message;
    private String statusCode;

    public String getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setResponseData(String responseData) {

        this.responseData = responseData;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setStatusCode(String statusCode) {

        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so with nothing set the result is
        // ReceiptMemo{responseData='null', message='null', statusCode='null'}.
        return "ReceiptMemo{" +
                "responseData='" + responseData + '\'' +
                ", message='" + message + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
