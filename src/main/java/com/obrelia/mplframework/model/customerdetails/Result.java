package com.obrelia.mplframework.model.customerdetails;

/**
 * Result block of a token or add-card reply: a response code and its message.
 */
public class Result {

    /**
     * The code is kept as text; a code with leading zeros or letters would not survive as a
     * number.
     */
    private String responseCode;
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
