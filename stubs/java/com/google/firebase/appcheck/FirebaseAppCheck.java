/*
 * Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry serves.
 * Written from the app's calls (MplCommonLoginActivity). There is no attestation service here:
 * the token is an opaque random string of this stand-in's making, which the stand-in backend
 * takes.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;
    private AppCheckToken cachedToken;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        if (this.factory != factory) {
            cachedToken = null;
        }
        this.factory = factory;
    }

    /**
     * A token from the installed provider; without forceRefresh a cached token is reused while it
     * is still valid.
     */
    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new FirebaseException("No App Check provider is installed"));
        }
        if (forceRefresh || cachedToken == null || cachedToken.isExpired()) {
            cachedToken = factory.newToken();
        }
        return Tasks.forResult(cachedToken);
    }
}
