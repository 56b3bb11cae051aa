/*
 * Pairs a session token string with a Result; both are null until set.
 */
package com.obrelia.mplframework.model.customerdetails;

/**
 * Handles session objects
 *
 */
public class MgSessionTokenReply {

    private Result result;

    private String sessionToken;

    public Result getResult() {
        return result;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setResult(Result result) {

        this.result = result;
    }

    public void setSessionToken(String sessionToken) {

        this.sessionToken = sessionToken;
    }

    @Override
    public String toString() {
        // Built by concatenation, so an unset token or result prints as null, and result appears
        // through its own toString.
        return "ClassPojo [sessionToken = "+sessionToken+", result = "+result+"]";
    }
}
