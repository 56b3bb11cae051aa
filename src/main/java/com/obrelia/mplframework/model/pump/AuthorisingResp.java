/*
 * Carries the details of an authorisation: a transaction id, a pre-authorised amount, a push flag
 * and a response message.
 */
package com.obrelia.mplframework.model.pump;

public class AuthorisingResp {

    private String globalTransactionId;
    /**
     * Held as a String, so no numeric parsing or rounding happens here; callers convert it
     * themselves.
     */
    private String preAuthAmount;
    /**
     * Primitive boolean, so it reads false until setPushEnabled(true) is called and is never null.
     */
    private boolean pushEnabled;
    private String responseMessage;

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public String getPreAuthAmount() {
        return preAuthAmount;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
