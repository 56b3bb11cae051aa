/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Written from the app's calls (MplAppleSignInActivity, sign-in with Apple). It signs nobody in
 * unless a test has set the next sign-in's user with FirebaseAuth.setNextResult.
 */
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
