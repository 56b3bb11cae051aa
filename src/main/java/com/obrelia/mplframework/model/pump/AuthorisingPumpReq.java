/*
 * Pairs a RequestData payload with a request status string; both start null, and setRequestData
 * stores the reference as given, so later changes to that RequestData show through here.
 */
package com.obrelia.mplframework.model.pump;

public class AuthorisingPumpReq {

    private RequestData requestData;
    private String requestStatus;

    public RequestData getRequestData() {
        return requestData;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

}
