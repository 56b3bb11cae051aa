/*
 * Carries a status code, a message and a TraResponseData payload; the accessors only read and
 * assign.
 */
package com.obrelia.mplframework.model.customerdetails;

public class TransactionResponseData {

    private String statusCode;

    private String message;

    private TraResponseData responseData;

    public String getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public TraResponseData getResponseData ()
    {
        return responseData;
    }

    public void setResponseData(TraResponseData responseData)
    {
        this.responseData = responseData;
    }

    @Override
    public String toString()
    {
        // Quotes statusCode and message but not responseData, which prints through its own
        // toString. With nothing set the output is TransactionResponseData{statusCode='null',
        // message='null', responseData=null}.
        return "TransactionResponseData{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", responseData=" + responseData +
                '}';
    }
}
