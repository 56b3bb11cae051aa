/*
 * Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry serves.
 * Written from the app's calls (MplCommonLoginActivity). There is no attestation service here:
 * the token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.firebase.appcheck.playintegrity;

import android.util.Base64;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.security.SecureRandom;

/** Tokens valid for one hour. */
public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PlayIntegrityAppCheckProviderFactory() {
    }

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckToken newToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new AppCheckToken(token, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
    }
}
