/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Written from the app's calls (MplAppleSignInActivity, sign-in with Apple). It signs nobody in
 * unless a test has set the next sign-in's user with FirebaseAuth.setNextResult.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** A signed-in user, as a test makes one for FirebaseAuth.setNextResult. */
public class FirebaseUser {
    private final String displayName;
    private final String email;
    private final String idToken;
    private final List<UserInfo> providerData;

    public FirebaseUser(String displayName, String email, String idToken, List<UserInfo> providerData) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
        this.providerData = new ArrayList<>(providerData);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored and the token never changes, unlike the real user's.
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
