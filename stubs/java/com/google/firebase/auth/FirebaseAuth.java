/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Written from the app's calls (MplAppleSignInActivity, sign-in with Apple). It signs nobody in
 * unless a test has set the next sign-in's user with FirebaseAuth.setNextResult.
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser nextUser;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** For tests only: the user whom the next sign-in signs in (null: the sign-in fails). */
    public static void setNextResult(FirebaseUser user) {
        nextUser = user;
    }

    /** No sign-in flow is ever left half done here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        FirebaseUser user = nextUser;
        // A user that is set serves one sign-in only; the next sign-in fails unless a user is set
        // again.
        nextUser = null;
        if (user == null) {
            return Tasks.forException(new FirebaseException("Sign-in with " + provider.getProviderId() + " is not available"));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
