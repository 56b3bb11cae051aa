/*
 * Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry serves.
 * Written from the app's calls (MplCommonLoginActivity). There is no attestation service here:
 * the token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.firebase.appcheck;

public class AppCheckToken {
    private final String token;
    private final long expireTimeMillis;

    public AppCheckToken(String token, long expireTimeMillis) {
        this.token = token;
        this.expireTimeMillis = expireTimeMillis;
    }

    public String getToken() {
        return token;
    }

    boolean isExpired() {
        return System.currentTimeMillis() >= expireTimeMillis;
    }
}
