/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Written from the app's calls (MplAppleSignInActivity, sign-in with Apple). It signs nobody in
 * unless a test has set the next sign-in's user with FirebaseAuth.setNextResult.
 */
package com.google.firebase.auth;

import java.util.List;

/** A sign-in provider by id; the scopes asked for are the test user's business here. */
public final class OAuthProvider {
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    String getProviderId() {
        return providerId;
    }

    public static final class Builder {
        private final String providerId;

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
