/*
 * Holds the 3-D Secure result nested in AuthenticationResponse: a transaction id, a status with
 * its reason, and a challenge response, all as strings.
 */
package com.obrelia.mplframework.model.add3dscard;

public class ThreeDSecureInfo {

    private String transactionStatusReason;

    private String transactionStatus;

    /**
     * Left out of toString, so printing this object or the AuthenticationResponse that holds it
     * never shows this value.
     */
    private String challengeResponse;

    private String transactionId;

    public String getChallengeResponse() {
        return challengeResponse;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionStatusReason() {
        return transactionStatusReason;
    }

    public void setChallengeResponse(String challengeResponse) {
        this.challengeResponse = challengeResponse;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionStatusReason(String transactionStatusReason) {
        this.transactionStatusReason = transactionStatusReason;
    }

    /**
     * Lists the fields in the order reason, status, id, so the reason comes first in any printed
     * line.
     */
    @Override
    public String toString() {
        return "ClassPojo [transactionStatusReason = " + transactionStatusReason + ", transactionStatus = " + transactionStatus + ", transactionId = " + transactionId + "]";
    }
}
