/*
 * Robolectric tests that drive the app's account screens end to end against the backend reached
 * through AppDriver, checking started Intents, alert messages, stored preferences and the
 * backend's request log. Each test starts from startAsReturningUser or Session.registerAndLogin,
 * taps views, takes the next started Intent with waitForNextStarted and opens it with open, so
 * screens are reached only in the order the app starts them. The PreferenceUtil singleton,
 * ShadowDialog's latest dialog and the backend's request list are shared state, which is why some
 * tests count requests first and then look only at the newer ones. Repeated taps on one screen
 * need tapLater in between, and the private steps at the end wrap the recurring paths: logout,
 * opening the account screen, filling forms and reading alerts.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplEmailVerificationScreen;
import com.obrelia.mplframework.activity.MplEmailVerifiedScreen;
import com.obrelia.mplframework.activity.MplForgotPasswordActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplReConsentTermsAndConditionActivity;
import com.obrelia.mplframework.activity.MplRegistrationActivity;
import com.obrelia.mplframework.activity.MplWebViewActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.model.navigationdrawer.DataModel;
import com.obrelia.mplframework.nonloggedindashboard.view.MplNonLoggedInDashboardFragment;
import com.obrelia.mplframework.utils.CustomProgressDialog;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs: sign-up, e-mail verification, login, social login, terms, passwords, logout, session. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ---- non-logged-in dashboard ----

    @Test
    public void nonLoggedInDashboardLeadsToLoginAndRegistration() {
        // The shell holds no logged-in session here, as the next assertion requires, so the
        // dashboard offers both login and registration.
        MplBaseActivity shell = startAsReturningUser();
        assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        shell.findViewById(R.id.dashboard_login).performClick();
        // waitForNextStarted takes the login Intent off the queue, so the registration tap on the
        // same shell is checked against its own Intent.
        assertEquals(MplLoginActivity.class.getName(), waitForNextStarted("login").getComponent().getClassName());
        shell.findViewById(R.id.dashboard_register_btn).performClick();
        assertEquals(MplRegistrationActivity.class.getName(), waitForNextStarted("registration").getComponent().getClassName());
    }

    // ---- register with e-mail ----

    @Test
    public void registerWithEmail() {
        // nanoTime makes every address new, because the backend keeps accounts across tests and a
        // reused address would be refused as taken.
        String email = "new" + System.nanoTime() + "@mail.example";
        Intent next = Session.register(startAsReturningUser(), email);
        assertEquals(MplEmailVerificationScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("email"));
        assertTrue(Session.lastMailTo(email).startsWith("Verify your e-mail address"));
        // A non-empty auth token shows that sign-up already stored a session token, before the
        // address is verified.
        assertFalse(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN").isEmpty());
    }

    // ---- e-mail verification ----

    @Test
    public void emailVerificationResendThenLink() {
        String email = "verify" + System.nanoTime() + "@mail.example";
        Activity verification = open(Session.register(startAsReturningUser(), email));
        // Counting the mails first lets the resend be checked as exactly one more mail, whatever
        // sign-up itself sent.
        int mails = backend().mailsTo(email).size();
        verification.findViewById(R.id.confirm_email_subtitle2).performClick();
        assertEquals(verification.getString(R.string.confirm_email_alert_success_subtitle), waitForAlert(verification));
        assertEquals(mails + 1, backend().mailsTo(email).size());
        // Following the link in the latest mail must answer 200; after that, the same resend tap
        // gets the "already verified" alert instead of a new mail.
        assertEquals(200, Session.openLink(Session.lastMailTo(email)));
        verification.findViewById(R.id.confirm_email_subtitle2).performClick();
        assertEquals("Your e-mail address is already verified.", waitForAlert(verification));
        // Skipping leaves the verification screen; the shell it starts must reach the logged-in
        // dashboard.
        Session.skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        waitUntil("the dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
    }

    /**
     * Both components get the same mailto filter, but only app gets a launcher filter, so the
     * chooser must offer exactly that one app.
     */
    @Test
    public void openInboxLeavesOutMailAppsWithoutLauncher() {
        Activity verification = open(Session.register(startAsReturningUser(), "inbox" + System.nanoTime() + "@mail.example"));
        // a mail app, and an app that handles mail links but has no launcher screen
        android.content.ComponentName app = new android.content.ComponentName("com.example.mail", "com.example.mail.Main");
        android.content.ComponentName handler = new android.content.ComponentName("com.example.links", "com.example.links.Compose");
        for (android.content.ComponentName c : new android.content.ComponentName[] {app, handler}) {
            // The component is registered with the shadow package manager first, so that an intent
            // filter can be attached to it.
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(c);
            android.content.IntentFilter mailto = new android.content.IntentFilter(Intent.ACTION_SENDTO);
            mailto.addCategory(Intent.CATEGORY_DEFAULT);
            mailto.addDataScheme("mailto");
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(c, mailto);
        }
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only app is given MAIN/LAUNCHER; handler never gets it, which is what has to drop it
        // from the chooser.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(app, launcher);
        verification.findViewById(R.id.confirm_email_btn_inbox).performClick();
        // The inbox button starts a chooser whose candidate apps come in EXTRA_INITIAL_INTENTS,
        // one Intent per app.
        android.os.Parcelable[] apps = waitForNextStarted("the chooser").getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, apps.length);
        assertEquals(app, ((Intent) apps[0]).getComponent());
    }

    @Test
    public void emailVerifiedScreenClosesOnBack() {
        startAsReturningUser();
        // The screen is opened straight from an Intent, with the app already started by
        // startAsReturningUser.
        Activity verified = open(new Intent(app(), MplEmailVerifiedScreen.class));
        verified.onBackPressed();
        assertTrue(verified.isFinishing());
    }

    // ---- login with e-mail and password ----

    @Test
    public void loginWithEmailAndPassword() {
        Session session = Session.registerAndLogin();
        Activity login = openLogin(logout(session.shell));
        assertFalse(login.findViewById(R.id.finger_print_image_layout).isShown()); // no fingerprint set up
        enterLogin(login, session.email, "Wrong#123");
        // waitForAlert also dismisses the alert, so the same login form can be filled again.
        assertEquals("The e-mail address or password is incorrect.", waitForAlert(login));
        // Without the 4 s clock step, the second tap on the login button would fall inside its 3 s
        // guard and be ignored.
        tapLater();
        enterLogin(login, session.email, session.password);
        MplBaseActivity shell = open(waitForNextStarted("the shell after login"));
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
        assertFalse(shell.findViewById(R.id.email_verification_lyt).isShown()); // the address is verified
    }

    // ---- fingerprint login (stops at the device's biometric hardware and keystore) ----

    @Test
    public void fingerprintSetUpGoesToTheDevicesKeystore() {
        Session session = Session.registerAndLogin();
        // A device with a fingerprint sensor.
        org.robolectric.shadows.ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(
                session.shell.getSystemService(android.hardware.biometrics.BiometricManager.class));
        // With the biometric manager reporting a usable sensor, the account screen shows the
        // fingerprint switch, as checked below.
        biometrics.setCanAuthenticate(true);
        openAccount(session.shell);
        android.view.View fingerprint = session.shell.findViewById(R.id.fingerprint_access_switch);
        assertEquals(android.view.View.VISIBLE, fingerprint.getVisibility());
        // Turning it on asks the Android keystore for the key the fingerprint unlocks: the stop.
        // The keystore refuses here, and the app shows its failure prompt.
        fingerprint.performClick();
        // No wait is needed: the failure prompt is already the latest dialog when the click
        // returns.
        androidx.appcompat.app.AlertDialog failure = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(session.shell.getString(R.string.biometric_failure_popup),
                String.valueOf(((TextView) failure.findViewById(android.R.id.message)).getText()));
        // The shell hands the refusal on to the account screen, whose switch goes back off.
        failure.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // 100 ms of clock lets the posted hand-over to the account screen run before the switch is
        // read.
        advance(java.time.Duration.ofMillis(100));
        assertFalse(((android.widget.CompoundButton) fingerprint).isChecked());
        // The stored flag stays false, so a refused keystore key leaves fingerprint login off.
        assertFalse(PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED"));
    }

    // ---- social login (stops at the sign-in providers) ----

    @Test
    public void socialLoginHandsOverToTheProviders() {
        MplBaseActivity shell = startAsReturningUser();
        // The request count taken here limits the final check to requests sent by these sign-in
        // attempts.
        int requestsBefore = backend().requests().size();
        shell.findViewById(R.id.dashboard_register_google).performClick();
        Intent google = waitForNextStarted("Google sign-in");
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        // receiveResult delivers the cancelled result to the shell as if the sign-in screen had
        // returned; null data is what a cancel brings.
        shadowOf(shell).receiveResult(google, Activity.RESULT_CANCELED, null);
        shell.findViewById(R.id.dashboard_register_facbook).performClick();
        Intent facebook = waitForNextStarted("Facebook login");
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(shell).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        // "More" opens the other options; a tap on LinkedIn's row opens its sign-in page (a host) in the app's web view.
        shell.findViewById(R.id.dashboard_more).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        android.view.View row = options.findViewById(R.id.linkedIn_text);
        // The row's window position is only usable once it is laid out; a width of 0 means layout
        // has not run yet.
        waitUntil("the options laid out", () -> row.getWidth() > 0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        // A DOWN then UP at the same time, 5 px inside the row's left edge and at half its height,
        // goes through the dialog's decor view, so the tap reaches the row the way a finger's
        // would.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            options.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5, at[1] + row.getHeight() / 2f, 0));
        }
        Intent linkedIn = waitForNextStarted("LinkedIn sign-in");
        assertEquals(MplWebViewActivity.class.getName(), linkedIn.getComponent().getClassName());
        // The web view's URL extra must be the provider's OAuth authorization request.
        assertTrue(linkedIn.getStringExtra("URL").startsWith("https://www.linkedin.com/oauth/v2/authorization?"));
        // The options dialog must have closed once a provider row was tapped.
        assertFalse(options.isShowing());
        shadowOf(shell).receiveResult(linkedIn, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in leaves the user on the non-logged-in dashboard, with no social login sent.
        advance(java.time.Duration.ofSeconds(1));
        assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        // The joined text of the newer requests must not contain "sociallogin": none of the three
        // cancels reached the backend.
        assertFalse(backend().requests().subList(requestsBefore, backend().requests().size()).toString().contains("sociallogin"));
    }

    @Test
    public void googleSignInOnADeviceWithoutPlayServicesDoesNotCrash() {
        MplBaseActivity shell = startAsReturningUser();
        // A thread-safe list, because uncaught exceptions can be reported from threads other than
        // the test's.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler records crashes from any thread instead of ending the run; the
        // finally block puts the earlier one back for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            shell.findViewById(R.id.dashboard_register_google).performClick();
            Intent google = waitForNextStarted("Google sign-in");
            // Google's answer: a signed-in account with an id token (the SDK's factory for it has an obfuscated name).
            Intent answer = new Intent().putExtra("googleSignInAccount", com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                    "1", "id-token", "anna@mail.example", "Anna Berg", "Anna", "Berg", null, Long.MAX_VALUE / 2000, "1", new java.util.HashSet<>()));
            // The OK result carries the signed-in account under the "googleSignInAccount" extra.
            shadowOf(shell).receiveResult(google, Activity.RESULT_OK, answer);
            // The app clears the id token first, which needs Google Play services; this device has none.
            long end = System.currentTimeMillis() + 2000;
            // The wait ends at the first recorded crash or after 2 s of wall-clock time, whichever
            // comes first; the list must then be empty.
            waitUntil("the token cleared", () -> !crashes.isEmpty() || System.currentTimeMillis() > end);
            assertEquals(java.util.Collections.emptyList(), crashes);
            // With the token not cleared, the user stays on the non-logged-in dashboard.
            assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void socialLoginWithAppleSignsTheUserIn() {
        MplBaseActivity shell = startAsReturningUser();
        shell.findViewById(R.id.dashboard_register_apple).performClick();
        Intent apple = waitForNextStarted("Apple sign-in");
        assertEquals(com.obrelia.mplframework.activity.MplAppleSignInActivity.class.getName(), apple.getComponent().getClassName());
        // Apple's answer (through Firebase), stored as the Apple sign-in screen stores it, then its RESULT_OK.
        String email = "apple" + System.nanoTime() + "@mail.example";
        PreferenceUtil.instance().saveStringParam("Apple Sign In UID", "apple-uid-1");
        PreferenceUtil.instance().saveStringParam("Apple Sign In Code", "apple-id-token");
        PreferenceUtil.instance().saveStringParam("Apple user first name", "Anna");
        PreferenceUtil.instance().saveStringParam("Apple user email id", email);
        // The started Intent itself goes back as the result data; the sign-in values the shell
        // needs are the four preferences above.
        shadowOf(shell).receiveResult(apple, Activity.RESULT_OK, apple);
        // The backend's answer is shown, and OK signs the user in.
        waitUntil("the backend's answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK on the backend's answer must end with LOGGED_IN_SESSION set; the social flag and a
        // token then follow.
        waitUntil("the signed-in session", () -> PreferenceUtil.instance().getBooleanParam("LOGGED_IN_SESSION"));
        assertTrue(PreferenceUtil.instance().getBooleanParam("IS_SOCIAL_LOGGED_IN"));
        assertFalse(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN").isEmpty());
    }

    @Test
    public void secondSocialLoginOnTheSameScreenIsAnsweredOnce() {
        MplBaseActivity shell = startAsReturningUser();
        // Apple gives no usable e-mail address the first time: the backend refuses the sign-in.
        String refused = "The sign-in with this provider could not be verified.";
        // "no-address" is no e-mail address, so the backend refuses this first attempt.
        signInWithApple(shell, "no-address");
        assertEquals(refused, waitForAlert(shell));
        // The user tries again, and this time the backend signs the user in: only its answer is shown, once.
        signInWithApple(shell, "again" + System.nanoTime() + "@mail.example");
        // The wait ends when an alert other than the refusal shows, which is the second attempt's
        // answer.
        waitUntil("the backend's answer", () -> shownAlerts().stream().anyMatch(m -> !m.equals(refused)));
        // One more second gives a repeated answer to either attempt time to show before the alerts
        // are counted.
        advance(java.time.Duration.ofSeconds(1));
        // Exactly one alert may be showing: the refusal was dismissed by waitForAlert, and the
        // second answer must not show twice.
        assertEquals(1, shownAlerts().size());
    }

    // ---- terms re-consent ----

    @Test
    public void loginAfterNewTermsAsksForConsentAgain() {
        Session session = Session.registerAndLogin();
        // The user id and token of this login are read now, for the direct backend calls below.
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The user accepted an older version of the terms (V0) than the app's (V1).
        call("PUT", "/api/consumers/" + id + "/preferences", token,
                "{\"acceptances\":[{\"acceptanceType\":\"TNC\",\"acceptanceVersion\":\"V0\"}]}");
        Activity login = openLogin(logout(session.shell));
        enterLogin(login, session.email, session.password);
        // Login then starts the re-consent screen instead of the shell.
        Intent next = waitForNextStarted("the re-consent screen");
        assertEquals(MplReConsentTermsAndConditionActivity.class.getName(), next.getComponent().getClassName());
        Activity terms = open(next);
        // Accepting with the checkbox unticked only shows the acceptance alert.
        terms.findViewById(R.id.btn_accept).performClick();
        assertEquals(terms.getString(R.string.tnc_acceptance_alert), waitForAlert(terms));
        // The clock passes the tap guard, so the second accept counts.
        tapLater();
        ((android.widget.CheckBox) terms.findViewById(R.id.terms_conditions_checkBox)).setChecked(true);
        terms.findViewById(R.id.btn_accept).performClick();
        MplBaseActivity shell = open(waitForNextStarted("the shell after consent"));
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
        // The token is read again, since the consent path logged the user in anew.
        String token2 = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // After consent, the backend's stored preferences hold acceptance V1.
        assertTrue(call("GET", "/api/consumers/" + id + "/preferences", token2, null).contains("\"acceptanceVersion\":\"V1\""));
    }

    // ---- forgot password ----

    @Test
    public void forgotPasswordSendsResetMail() {
        Session session = Session.registerAndLogin();
        Activity login = openLogin(logout(session.shell));
        login.findViewById(R.id.forgot_pwd_tv).performClick();
        Activity forgot = open(waitForNextStarted("forgot password"));
        assertTrue(forgot instanceof MplForgotPasswordActivity);
        ((EditText) forgot.findViewById(R.id.forgot_password_email_edit)).setText("nobody@mail.example");
        forgot.findViewById(R.id.forgot_password_continue_btn).performClick();
        assertEquals("There is no account for this e-mail address.", waitForAlert(forgot));
        tapLater();
        ((EditText) forgot.findViewById(R.id.forgot_password_email_edit)).setText(session.email);
        forgot.findViewById(R.id.forgot_password_continue_btn).performClick();
        assertEquals(forgot.getString(R.string.forgot_pass_message), waitForAlert(forgot));
        // The reset mail is the latest mail to the account's address.
        assertTrue(Session.lastMailTo(session.email).startsWith("Reset your password"));
    }

    // ---- logout ----

    @Test
    public void logoutFromAccountEndsTheSession() {
        Session session = Session.registerAndLogin();
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The token is valid on the backend before logout, so the 401 below comes from the logout.
        assertEquals(200, status("GET", "/api/consumers/" + id + "/validate", token));
        MplBaseActivity shell = logout(session.shell);
        assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        // Logout replaces the stored token with a different value.
        assertNotEquals(token, PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
        // The old token is now refused, so logout ended the session on the backend too.
        assertEquals(401, status("GET", "/api/consumers/" + id + "/validate", token));
    }

    // ---- session validation ----

    @Test
    public void endedSessionIsRefusedOnTheAccountScreen() {
        Session session = Session.registerAndLogin();
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The session ends elsewhere (e.g. logged out on another device); the app is started again later, in a new
        // process with no validation held in memory (dropped here), so the account screen validates the session.
        call("PUT", "/api/consumers/" + id + "/logout", token, "{}");
        // Clearing the held validation response makes the account screen ask the backend again.
        FirstFuelApplication.getInstance().setSessionValidationResponse(null);
        openAccount(startAsReturningUser());
        // Each refused call tells the user; OK on the messages leads to the login screen.
        Intent[] started = new Intent[1];
        // Each pass taps OK on every showing alert, checking its message, then ends the wait as
        // soon as a screen has been started.
        waitUntil("the login screen", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    assertEquals("Your session has expired. Please log in again.",
                            String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()));
                    ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            return (started[0] = nextStarted()) != null;
        });
        Intent next = started[0];
        assertEquals(MplLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(token, PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
        // The cleared user id reads back as the text "null".
        assertEquals("null", PreferenceUtil.instance().getStringParam("USER_ID"));
        Activity login = open(next);
        // Logging in again from the login screen the app opened must lead to the logged-in
        // dashboard.
        enterLogin(login, session.email, session.password);
        MplBaseActivity shell = open(waitForNextStarted("the shell after login"));
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
    }

    // ---- rules the account jobs rest on ----

    @Test
    public void registrationRefusesInvalidFormsAndTakenEmail() {
        String taken = "taken" + System.nanoTime() + "@mail.example";
        // The address is taken directly through the API, with an empty token, before the app ever
        // sees it.
        call("POST", "/api/consumers", "", "{\"email\":\"" + taken + "\",\"password\":\"x\"}");
        MplBaseActivity shell = startAsReturningUser();
        // Only exact "POST /api/consumers" entries are counted, so the sign-up calls of this form
        // can be compared later.
        int signUps = java.util.Collections.frequency(backend().requests(), "POST /api/consumers");
        shell.findViewById(R.id.dashboard_register_btn).performClick();
        Activity form = open(waitForNextStarted("the registration screen"));
        // An invalid address shows the e-mail format error under the field.
        fill(form, "not-an-email", "Secret#123", "Secret#123");
        assertEquals(form.getString(R.string.reg_form_email_error1), errorText(form, R.id.email_validation_txt));
        // "secret" fails the password rule and shows the password error.
        fill(form, taken, "secret", "secret");
        assertEquals(form.getString(R.string.incorrect_password_error_text), errorText(form, R.id.password_validation_txt));
        // Passwords that differ by one character show the mismatch error.
        fill(form, taken, "Secret#123", "Secret#124");
        assertEquals(form.getString(R.string.pwd_mismatch_error_msg), errorText(form, R.id.confirm_password_validation_txt));
        // A valid form with the terms box unticked only prompts for terms and privacy acceptance.
        fill(form, taken, "Secret#123", "Secret#123");
        assertEquals(form.getString(R.string.reg_form_TC_PP_prompt_subtitle), waitForAlert(form));
        // None of the four attempts so far sent a sign-up request.
        assertEquals(signUps, java.util.Collections.frequency(backend().requests(), "POST /api/consumers"));
        form.findViewById(R.id.terms_conditions_checkBox).performClick();
        tapLater();
        // The guard was already passed by tapLater, so this continue reaches the backend with the
        // taken address.
        form.findViewById(R.id.continue_btn).performClick();
        // The taken address is refused under the e-mail field.
        waitUntil("the e-mail error", () -> "An account with this e-mail address already exists."
                .equals(errorText(form, R.id.email_validation_txt)));
        // No screen is started: the user stays on the form.
        assertNull(nextStarted());
    }

    @Test
    public void loginRefusesEmptyAndMalformedFieldsWithoutCallingTheBackend() {
        Activity login = openLogin(startAsReturningUser());
        int before = backend().requests().size();
        // Both fields empty show both field errors at once.
        enterLogin(login, "", "");
        assertEquals(login.getString(R.string.reg_form_email_error), errorText(login, R.id.login_email_error_tv));
        assertEquals(login.getString(R.string.reg_invalid_password), errorText(login, R.id.login_pwd_error_tv));
        // The clock passes the 3 s guard, so the next login tap counts.
        tapLater();
        // An address with nothing after "@" shows the format error.
        enterLogin(login, "anna@", "Secret#123");
        assertEquals(login.getString(R.string.reg_form_email_error1), errorText(login, R.id.login_email_error_tv));
        // None of these refused attempts may have reached the login endpoint.
        assertFalse(backend().requests().subList(before, backend().requests().size()).toString().contains("/api/login"));
    }

    // ---- steps ----

    /** Apple sign-in, answered as the Apple sign-in screen answers (it stores Apple's answer, then RESULT_OK). */
    private static void signInWithApple(MplBaseActivity shell, String email) {
        // Each call taps Apple on the given shell and answers with the given address, so the same
        // shell can be signed in more than once.
        shell.findViewById(R.id.dashboard_register_apple).performClick();
        Intent apple = waitForNextStarted("Apple sign-in");
        PreferenceUtil.instance().saveStringParam("Apple Sign In UID", "apple-uid-1");
        PreferenceUtil.instance().saveStringParam("Apple Sign In Code", "apple-id-token");
        PreferenceUtil.instance().saveStringParam("Apple user first name", "Anna");
        PreferenceUtil.instance().saveStringParam("Apple user email id", email);
        // The preferences are written before the result arrives, because the shell reads them
        // while handling RESULT_OK.
        shadowOf(shell).receiveResult(apple, Activity.RESULT_OK, apple);
    }

    /** Calls the backend as another client of the account would; returns the HTTP status. */
    private static int status(String method, String path, String token) {
        // The reply starts with the status; splitting at the first space only and parsing the
        // first part gives, for "401 {...}", 401.
        return Integer.parseInt(call(method, path, token, null).split(" ", 2)[0]);
    }

    /** Calls the backend as another client of the account would; returns "STATUS BODY". */
    private static String call(String method, String path, String token, String json) {
        try {
            // Each call opens a new connection to the backend's base url followed by the path.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend().url() + path).openConnection();
            c.setRequestMethod(method);
            // The token header is sent every time, also when it is empty as in the sign-up call.
            c.setRequestProperty("X-User-Auth-Token", token);
            // A body is written only for non-null json; setDoOutput comes first, since writing
            // needs output enabled.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            // For statuses of 400 and up HttpURLConnection gives the body through getErrorStream;
            // that may be null, in which case the body is empty.
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return c.getResponseCode() + " " + (in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // IOException is rethrown unchecked, so the tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** More menu → Account → Logout; returns the shell the app reopens. */
    private static MplBaseActivity logout(MplBaseActivity shell) {
        openAccount(shell);
        shell.findViewById(R.id.account_logout).performClick();
        // Logout starts a new shell; it is opened and must reach the non-logged-in dashboard
        // before it is returned.
        MplBaseActivity next = open(waitForNextStarted("the shell after logout"));
        waitUntil("the non-logged-in dashboard", () -> next.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        return next;
    }

    private static void openAccount(MplBaseActivity shell) {
        shell.findViewById(R.id.action_more).performClick();
        // The more menu's list appears only after the click is handled, so its presence is
        // awaited.
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        ListView list = shell.findViewById(R.id.extra_menu_list_view);
        String account = shell.getString(R.string.menu_account);
        // Every row whose name matches the account label, ignoring case, is clicked; the loop goes
        // on after a match.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (account.equalsIgnoreCase(((DataModel) list.getAdapter().getItem(i)).getName())) {
                // performItemClick takes no row view, with position and id both the index.
                list.performItemClick(null, i, i);
            }
        }
        // The logout button's presence marks the account screen as shown.
        waitUntil("the account screen", () -> shell.findViewById(R.id.account_logout) != null);
    }

    /** Fills the registration form (names, e-mail, passwords) and taps "Continue". */
    private static void fill(Activity form, String email, String password, String confirm) {
        ((EditText) form.findViewById(R.id.firstName_EditText)).setText("Anna");
        ((EditText) form.findViewById(R.id.lastName_EditText)).setText("Berg");
        ((EditText) form.findViewById(R.id.email_EditText)).setText(email);
        ((EditText) form.findViewById(R.id.password_EditText)).setText(password);
        ((EditText) form.findViewById(R.id.confirm_password_EditText)).setText(confirm);
        // The clock passes the tap guard first, so each repeated fill on one form reaches the
        // continue button.
        tapLater();
        form.findViewById(R.id.continue_btn).performClick();
    }

    /** Lets the clock pass the buttons' guard against repeated taps (3 s). */
    private static void tapLater() {
        // 4 s is more than the 3 s guard, so the next tap always counts.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4));
    }

    /** The validation text under a field, or null when it is hidden. */
    private static String errorText(Activity screen, int id) {
        TextView error = screen.findViewById(id);
        // Hidden errors give null, so an assertion of an expected text also fails when the error
        // is not shown.
        return error.getVisibility() == android.view.View.VISIBLE ? String.valueOf(error.getText()) : null;
    }

    private static Activity openLogin(MplBaseActivity shell) {
        shell.findViewById(R.id.dashboard_login).performClick();
        // The login screen is opened from the shell's dashboard login button.
        return open(waitForNextStarted("login"));
    }

    private static void enterLogin(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_email_editText)).setText(email);
        ((EditText) login.findViewById(R.id.login_passWord_editText)).setText(password);
        // Empty or malformed input is refused on the screen, as the login rule test shows.
        login.findViewById(R.id.login_Btn).performClick();
    }

    /** The messages of the alerts showing now. */
    private static java.util.List<String> shownAlerts() {
        java.util.List<String> messages = new java.util.ArrayList<>();
        // Only AlertDialogs that are showing now count, so earlier, dismissed alerts are left out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                messages.add(String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()));
            }
        }
        return messages;
    }

    /** Waits for the screen's alert (not the progress dialog), returns its message and closes it. */
    private static String waitForAlert(Activity screen) {
        // A one-element array carries the found dialog out of the lambda.
        Dialog[] alert = new Dialog[1];
        waitUntil("an alert on " + screen.getClass().getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog must be showing and not the progress dialog; the assignment only
            // stores it and always yields true here.
            return d != null && d.isShowing() && !(d instanceof CustomProgressDialog) && (alert[0] = d) != null;
        });
        String message = String.valueOf(((TextView) alert[0].findViewById(android.R.id.message)).getText());
        // Dismissing the alert means the next wait on this screen needs a new one.
        alert[0].dismiss();
        return message;
    }
}
