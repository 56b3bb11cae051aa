/*
 * Runs an Apple sign-in through Firebase Auth as soon as the activity is created, saves the
 * refreshed ID token and some profile fields through PreferenceUtil, then finishes with RESULT_OK.
 * initFirebase either resumes a sign-in already under way or starts a new provider flow; both
 * success paths call signInWithApple, which refreshes the ID token and hands the user to
 * fetchUserInformation to store the fields and return. Sign-in and token failures log the
 * exception and finish without calling setResult. The progress dialog shown at the start is hidden
 * only on the fetchUserInformation success path.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;

public class MplAppleSignInActivity extends MplCoreActivity {

    public static final String USER_NOT_FOUND = "USER NOT FOUND";

    /**
     * This method starts the Apple sign-in flow through Firebase
     */
    private void initFirebase() {
        final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // The provider id "apple.com" selects Apple as the OAuth provider; the scopes set below
        // ask Apple for the user's email and name.
        final OAuthProvider.Builder appleOAuthProvider = OAuthProvider.newBuilder("apple.com");

        appleOAuthProvider.setScopes(new ArrayList<String>() {{
            add("email");
            add("name");
        }});

        // Shown before either branch runs; only fetchUserInformation hides it again.
        Utility.showProgressDialog(this);
        // A non-null task means a provider sign-in started earlier is still in progress, so the
        // code attaches to it instead of launching a second flow.
        Task<AuthResult> pendingResultTask = firebaseAuth.getPendingAuthResult();

        //Check if there was an initial attempt to authenticate the user.
        if (pendingResultTask != null) {
            pendingResultTask.addOnSuccessListener(authResult -> {
                signInWithApple();

            }).addOnFailureListener((Exception e) -> {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                finish();
            });

        } else { // There's no pending result, so start a new activity with the sign-in flow.
            firebaseAuth.startActivityForSignInWithProvider(this, appleOAuthProvider.build())
                    .addOnSuccessListener(authResult -> {
                        signInWithApple();

                    }).addOnFailureListener((Exception e) -> {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                finish();
            });
        }
    }

    /**
     * Fetches the id token of the signed-in Firebase user
     */
    private void signInWithApple() {
        // Get current user of firebase
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.social_failure_message));
            return;
        }
        // Passing true forces a fresh token from the server instead of a cached one.
        currentUser.getIdToken(true)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        final String idToken = task.getResult().getToken();

                        // Get id token(auth code/access token)
                        PreferenceUtil.instance().saveStringParam("Apple Sign In Code", idToken);
                        // Fetch user name, email and applemail id
                        fetchUserInformation(currentUser);

                    } else {
                        // No setResult call on this path, so the caller receives the activity's
                        // default cancelled result.
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), task.getException());
                        finish();
                    }
                });

    }

    /**
     * Fetching user information.
     *
     * @param currentUser : event user's information
     */
    private void fetchUserInformation(FirebaseUser currentUser) {
        if (currentUser.getProviderData().isEmpty()) {
            return;
        }
        UserInfo firebaseUserInfo = currentUser.getProviderData().get(1);
        PreferenceUtil.instance().saveStringParam("Apple Sign In UID", firebaseUserInfo.getUid()); // Apple's unique user id
        PreferenceUtil.instance().saveStringParam("Apple user first name", currentUser.getDisplayName()); // User full name
        PreferenceUtil.instance().saveStringParam("Apple user email id", currentUser.getEmail()); // a user's email

        // The launching intent is sent back unchanged; the token and profile values reach other
        // code only through the PreferenceUtil entries saved above.
        setResult(RESULT_OK, getIntent());
        Utility.hideProgressDialog();
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through $InternalALPlugin.wrap before the framework attaches
        // it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The plugin is told about each view being created, and the default inflation result is
        // still returned.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        setContentView(R.layout.activity_mpl_apple_web_view);
        // Sign-in starts on every creation, including recreation; a flow already under way is then
        // picked up by the pending-result branch.
        initFirebase();
    }
}
