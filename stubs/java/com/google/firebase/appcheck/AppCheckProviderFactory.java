/*
 * Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry serves.
 * Written from the app's calls (MplCommonLoginActivity). There is no attestation service here:
 * the token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.firebase.appcheck;

/** Makes the App Check tokens of one attestation provider. */
public interface AppCheckProviderFactory {
    /**
     * Real factories create an AppCheckProvider for a FirebaseApp; this one makes tokens itself.
     */
    AppCheckToken newToken();
}
