/*
 * Robolectric tests that drive the app's PIN screens for a newly registered, logged-in user and
 * check what the screens show and what the test backend then stores. Each test starts from
 * Session.registerAndLogin and reaches the PIN entry in one of two ways: through the first card's
 * chooser, or through the account screen, where pinEntryFromAccount enrolls PIN and then opens the
 * entry in edit mode. Screens are awaited with waitForNextStarted and opened with open, and
 * asynchronous answers are awaited with waitUntil on an alert or on the busy flag. The stored PIN
 * is compared against Utility.encodedPin under the application's enrollment key, so no check reads
 * the plain digits back. endSession ends the session at the backend by a direct HTTP call to test
 * the refusal paths.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static com.obrelia.testsupport.FuellingSteps.enterPin;
import static com.obrelia.testsupport.PaymentSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.features.pinauth.view.MplEditPinActivity;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PIN jobs (set up with fingerprint, change, forgot) for a logged-in user, from the first card or the account screen. */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest {

    /**
     * Differs from PIN so a later entry can tell which of the two the backend holds;
     * changePinFromTheAccount relies on the old one being refused after the change.
     */
    private static final String NEW_PIN = "9753";

    /**
     * The first card asks for a secure PIN: the PIN entry in set-up mode; with a fingerprint
     * sensor it offers fingerprint sign-in, which stops at the Android keystore (the app shows
     * its failure prompt and turns fingerprint off); the PIN is then enrolled at the backend.
     */
    @Test
    public void firstCardSetsUpThePinWithFingerprintOffered() {
        Session session = Session.registerAndLogin();
        // The shadow of the shell's BiometricManager reports that authentication is possible, so
        // the set-up screen shows the fingerprint check box; without it the isShown assertion
        // below fails.
        org.robolectric.shadows.ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(
                session.shell.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // Choosing entry 0 of the chooser opened from the shell is what starts the PIN set-up in
        // this test.
        choose(openChooser(session.shell), 0);
        MplPinEntryActivity pinEntry = open(waitForNextStarted("the PIN set-up"));
        // The title tells set-up mode apart from the edit flow's entry, which shows
        // security_pinentry_editflow_entry_text instead.
        assertEquals(pinEntry.getString(R.string.security_set_pin_entry_title),
                ((TextView) pinEntry.findViewById(R.id.security_pin_entry_title)).getText().toString());
        CheckBox fingerprint = pinEntry.findViewById(R.id.pin_entry_biometric_checkBox);
        assertTrue(fingerprint.isShown());
        // Ticking the box before typing the PIN makes the entry attempt fingerprint sign-in first,
        // which leads to the keystore failure awaited next.
        fingerprint.setChecked(true);
        enterPin(pinEntry, PIN);
        // The stop: the keystore refuses the fingerprint key; the app's failure prompt.
        waitUntil("the fingerprint failure", () -> alert() != null);
        assertEquals(pinEntry.getString(R.string.biometric_failure_popup), alertMessage());
        tapOk();
        // The failure both unticks the box and stores TOUCH_ID_ENABLED as false, so the set-up
        // goes on as a PIN-only enrolment.
        assertFalse(fingerprint.isChecked());
        assertFalse(PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED"));
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        setUpPin(pinEntry);
        // RESULT_OK is what the set-up screen hands its caller; the backend's pin field must then
        // equal the encoded form of PIN under the current enrollment key, not the digits
        // themselves.
        assertEquals(Activity.RESULT_OK, shadowOf(pinEntry).getResultCode());
        assertEquals(Utility.encodedPin(FirstFuelApplication.getInstance().getMplEnrollmentKey(), PIN),
                backend().accountOf(session.email).get("pin").getAsString());
    }

    /**
     * The account's "edit" asks for the current PIN, then the new PIN is enrolled; a later
     * PIN entry checks against the new one.
     */
    @Test
    public void changePinFromTheAccount() {
        Session session = Session.registerAndLogin();
        // pinEntryFromAccount has already enrolled PIN, so this entry is in edit mode and checks
        // the current PIN.
        MplPinEntryActivity current = pinEntryFromAccount(session);
        assertEquals(current.getString(R.string.security_pinentry_editflow_entry_text),
                ((TextView) current.findViewById(R.id.security_pin_entry_title)).getText().toString());
        enterPin(current, PIN);
        // Only a correct current PIN opens MplEditPinActivity; a wrong one stays on the entry with
        // its validation text, as the later part of this test shows.
        MplEditPinActivity edit = open(waitForNextStarted("the new PIN"));
        enterPin(edit, NEW_PIN);
        waitUntil("the change's answer", () -> alert() != null);
        assertEquals(edit.getString(R.string.esso_pin_update_message), alertMessage());
        tapOk();
        // The header's left control closes the edit screen and returns to the account, so its edit
        // button can be tapped again.
        edit.findViewById(R.id.header_left_txt).performClick();
        assertTrue(edit.isFinishing());
        account(session.shell).findViewById(R.id.account_secure_pin_edit).performClick();
        MplPinEntryActivity later = open(waitForNextStarted("the PIN entry"));
        enterPin(later, PIN);
        TextView error = later.findViewById(R.id.pin_entry_attemp_validation_txt);
        // Waiting for busy() to turn false as well as for the error to show makes the check wait
        // until the request for the old PIN has finished.
        waitUntil("the old PIN's refusal", () -> !busy() && error.isShown());
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        enterPin(later, NEW_PIN);
        // Being sent on to the new-PIN screen shows the new PIN was accepted; only the started
        // intent's class is read, the screen is not opened.
        assertEquals(MplEditPinActivity.class.getName(), waitForNextStarted("the new PIN").getComponent().getClassName());
    }

    /**
     * The PIN entry's "forgot PIN" goes (for a user with a password) to the password screen,
     * whose "forgot PIN" opens the reset screen; "send" has the backend reset the PIN and mail the user.
     */
    @Test
    public void forgotPinSendsTheResetMail() {
        Session session = Session.registerAndLogin();
        MplPinEntryActivity pinEntry = pinEntryFromAccount(session);
        // For this user, who registered with a password, forgot-PIN leads through the password
        // screen first.
        pinEntry.findViewById(R.id.pin_entry_forgot_pin_txt).performClick();
        Activity password = open(waitForNextStarted("the password screen"));
        password.findViewById(R.id.forgot_password_link).performClick();
        Activity forgot = open(waitForNextStarted("the forgot-PIN screen"));
        // The reset screen's header ends with the user's address, showing where the reset mail
        // goes.
        assertTrue(((TextView) forgot.findViewById(R.id.mobile_header_desc_text)).getText().toString().endsWith(session.email));
        forgot.findViewById(R.id.send_btn).performClick();
        waitUntil("the reset's answer", () -> alert() != null);
        assertEquals(forgot.getString(R.string.confirmation_forgot_pin), alertMessage());
        // The reset both mails the user and clears the stored PIN to JSON null at the backend.
        assertTrue(Session.lastMailTo(session.email).startsWith("Your PIN has been reset"));
        assertTrue(backend().accountOf(session.email).get("pin").isJsonNull());
    }

    // ---- the rules these rest on ----

    /** Set-up and change take four digits only: fewer show the app's error and send nothing. */
    @Test
    public void setUpAndChangeRefuseAnIncompletePin() {
        Session session = Session.registerAndLogin();
        account(session.shell).findViewById(R.id.account_secure_set_up_pin).performClick();
        MplPinEntryActivity setUp = open(waitForNextStarted("the PIN set-up"));
        // With three of the four digits typed, the set-up must refuse before sending any request.
        assertIncompleteRefused(setUp);
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        // The full set-up after the refusal proves the screen stayed usable; the same check then
        // runs on the edit flow's new-PIN screen.
        setUpPin(setUp);
        account(session.shell).findViewById(R.id.account_secure_pin_edit).performClick();
        MplPinEntryActivity current = open(waitForNextStarted("the PIN entry"));
        enterPin(current, PIN);
        assertIncompleteRefused(open(waitForNextStarted("the new PIN")));
        // The refused change left the enrolled PIN unchanged.
        assertEquals(Utility.encodedPin(FirstFuelApplication.getInstance().getMplEnrollmentKey(), PIN),
                backend().accountOf(session.email).get("pin").getAsString());
    }

    /**
     * Fills only the first three code fields with a digit and taps continue; the screen must show
     * error_pin_incomplete, stay open and add nothing to the backend's request log. The count is
     * taken before typing and compared after one more simulated second, so a request sent late by
     * a delayed handler would still be caught.
     */
    private static void assertIncompleteRefused(Activity screen) {
        int before = backend().requests().size();
        int[] fields = {R.id.security_pin_entry_code1, R.id.security_pin_entry_code2, R.id.security_pin_entry_code3};
        for (int field : fields) {
            ((TextView) screen.findViewById(field)).setText("7");
        }
        screen.findViewById(R.id.security_pin_entry_continue_btn).performClick();
        TextView error = screen.findViewById(R.id.pin_entry_attemp_validation_txt);
        assertEquals(screen.getString(R.string.error_pin_incomplete), error.getText().toString());
        assertTrue(error.isShown());
        advance(java.time.Duration.ofSeconds(1));
        assertEquals(before, backend().requests().size());
        assertFalse(screen.isFinishing());
    }

    /** A PIN typed while the device is offline gets the network prompt; typed again online, it is checked. */
    @Test
    public void aPinTypedOfflineIsCheckedWhenTypedAgainOnline() {
        MplPinEntryActivity current = pinEntryFromAccount(Session.registerAndLogin());
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The active NetworkInfo is saved so it can be restored; the shadow is then told there is
        // no active network and the default network is inactive, so the app sees the device
        // offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        enterPin(current, PIN);
        // Offline, the PIN is not checked: only the network prompt appears, and the entry stays
        // open for a second try.
        assertEquals(current.getString(R.string.network_error_prompt2), alertMessage());
        tapOk();
        // Restoring the saved network info and the active flag brings the device back online for
        // the second attempt.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        enterPin(current, PIN);
        assertEquals(MplEditPinActivity.class.getName(), waitForNextStarted("the new PIN").getComponent().getClassName());
    }

    /** A session the backend has ended: a PIN change is refused with the backend's message. */
    @Test
    public void backendRefusesThePinChangeOfAnEndedSession() {
        Session session = Session.registerAndLogin();
        MplPinEntryActivity current = pinEntryFromAccount(session);
        enterPin(current, PIN);
        MplEditPinActivity edit = open(waitForNextStarted("the new PIN"));
        // Ending the session only after the edit screen is open means the current-PIN check has
        // passed and only the update request meets the ended session.
        endSession();
        enterPin(edit, NEW_PIN);
        waitUntil("the change's refusal", () -> alert() != null);
        // The backend's own refusal text is compared literally, not a string resource.
        assertEquals("Your session has expired. Please log in again.", alertMessage());
        tapOk();
        // The refused change leaves the first PIN enrolled.
        assertEquals(Utility.encodedPin(FirstFuelApplication.getInstance().getMplEnrollmentKey(), PIN),
                backend().accountOf(session.email).get("pin").getAsString());
    }

    /** A session the backend has ended: the PIN set-up is refused and the app logs the user out. */
    @Test
    public void backendRefusesThePinSetUpOfAnEndedSession() {
        Session session = Session.registerAndLogin();
        choose(openChooser(session.shell), 0);
        MplPinEntryActivity setUp = open(waitForNextStarted("the PIN set-up"));
        // The set-up request is the first one sent after the session ended.
        endSession();
        enterPin(setUp, PIN);
        waitUntil("the set-up's refusal", () -> alert() != null);
        assertEquals(setUp.getString(R.string.session_expired_alert), alertMessage());
        tapOk();
        // The logout starts a new MplBaseActivity; USER_ID becomes the text "null", LOG_OUT is
        // set, and no PIN reached the backend.
        assertEquals(MplBaseActivity.class.getName(), waitForNextStarted("the logged-out shell").getComponent().getClassName());
        assertEquals("null", PreferenceUtil.instance().getStringParam("USER_ID"));
        assertTrue(PreferenceUtil.instance().getBooleanParam("LOG_OUT"));
        assertTrue(backend().accountOf(session.email).get("pin").isJsonNull());
    }

    /** The backend ends the app's session (as a logout elsewhere does). */
    private static void endSession() {
        try {
            // PUT to the backend's consumer logout path, using the user id and auth token from the
            // app's own preferences, so exactly the app's session ends; any status other than 200
            // fails the test, and an I/O error is rethrown unchecked so callers need no throws
            // clause.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend().url() + "/api/consumers/"
                    + PreferenceUtil.instance().getStringParam("USER_ID") + "/logout").openConnection();
            c.setRequestMethod("PUT");
            c.setRequestProperty("X-User-Auth-Token", PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user whose PIN is set through the account's "set up PIN"; the account's "edit" then opens the PIN entry. */
    private static MplPinEntryActivity pinEntryFromAccount(Session session) {
        // The set-up from the account's button must finish before the edit button can open the
        // entry for an enrolled PIN.
        account(session.shell).findViewById(R.id.account_secure_set_up_pin).performClick();
        setUpPin(open(waitForNextStarted("the PIN set-up")));
        account(session.shell).findViewById(R.id.account_secure_pin_edit).performClick();
        return open(waitForNextStarted("the PIN entry"));
    }

    /** More tab → "Account": the account screen with the user's details loaded. */
    private static View account(MplBaseActivity shell) {
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        // The menu list appears only after the tab switch, so it is awaited before its adapter is
        // read.
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        android.widget.ListView menu = shell.findViewById(R.id.extra_menu_list_view);
        // Each adapter item is a DataModel; the row whose name matches menu_account, ignoring
        // case, is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (shell.getString(R.string.menu_account).equalsIgnoreCase(
                    ((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        // A non-empty e-mail field with no request busy means the user's details have loaded, so
        // callers can click the account's buttons right away.
        waitUntil("the account", () -> {
            TextView email = shell.findViewById(R.id.account_user_email);
            return email != null && email.getText().length() > 0 && !busy();
        });
        // The root view of the e-mail field gives findViewById access to the whole account layout.
        return shell.findViewById(R.id.account_user_email).getRootView();
    }
}
