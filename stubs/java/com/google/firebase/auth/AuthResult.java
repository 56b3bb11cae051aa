/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Written from the app's calls (MplAppleSignInActivity, sign-in with Apple). It signs nobody in
 * unless a test has set the next sign-in's user with FirebaseAuth.setNextResult.
 */
package com.google.firebase.auth;

/** The result of a sign-in that succeeded; the user is then FirebaseAuth's current user. */
public final class AuthResult {
    /**
     * Unlike the real class, this has no getUser or getCredential.
     */
    AuthResult() {
    }
}
