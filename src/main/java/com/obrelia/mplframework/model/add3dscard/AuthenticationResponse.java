/*
 * Holds an authentication reply: a type and a status as strings, plus a ThreeDSecureInfo with the
 * transaction details.
 */
package com.obrelia.mplframework.model.add3dscard;

public class AuthenticationResponse {

    private String type;

    private String status;

    private ThreeDSecureInfo threeDSecureInfo;

    public String getStatus() {
        return status;
    }

    public ThreeDSecureInfo getThreeDSecureInfo() {
        return threeDSecureInfo;
    }

    public String getType() {
        return type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThreeDSecureInfo(ThreeDSecureInfo threeDSecureInfo) {
        this.threeDSecureInfo = threeDSecureInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the nested ThreeDSecureInfo through its own toString, which leaves out the challenge
     * response; a null nested object prints as "null".
     */
    @Override
    public String toString() {
        return "ClassPojo [threeDSecureInfo = " + threeDSecureInfo + ", type = " + type + ", status = " + status + "]";
    }
}
