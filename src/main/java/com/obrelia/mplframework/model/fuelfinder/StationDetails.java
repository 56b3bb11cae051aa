/*
 * Wraps a station lookup result: status code, message and status strings plus a list of Station
 * objects, each with a getter and setter.
 */
package com.obrelia.mplframework.model.fuelfinder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class StationDetails {

    private String statusCode;

    private String message;

    private String status;
    /**
     * Starts empty, so getResponseData returns null only if setResponseData was given null.
     */
    private List<Station> responseData = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public List<Station> getResponseData() {
        return responseData;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String aMessage) {
        message = aMessage;
    }

    public void setResponseData(List<Station> aResponseData) {
        responseData = aResponseData;
    }

    public void setStatus(String aStatus) {
        status = aStatus;
    }

    public void setStatusCode(String aStatusCode) {
        statusCode = aStatusCode;
    }

    /**
     * Prints every field; the list prints through its own toString, which includes each Station's
     * toString.
     */
    @Override
    public String toString() {
        return "StationDetails{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", responseData=" + responseData +
                '}';
    }
}
