/*
 * Robolectric tests that drive the profile area through its screens and compare what the app
 * shows, what it stores in PreferenceUtil and what it sends with what the test backend records.
 * Most tests start from Session.registerAndLogin or from signUpForProfileCompletion. That helper
 * has the backend offer profile completion to a new address, registers the address through the
 * app, follows the verification mail and waits for the dashboard. It also stores the address in
 * the static email field, which locationServicesAllowed and emailPreferences read afterwards, so
 * it must run first in each test that uses that field. Navigation goes through the More tab with
 * openMenuRow, screens are awaited with waitForNextStarted, and the results of finished activities
 * are handed back to the shell with receiveResult.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplLocationActivity;
import com.obrelia.mplframework.activity.MplSettingActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.Session;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the profile area: dashboard, profile completion, location, account edits, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** A signed-in user's dashboard: greeting, profile progress, and "start" needs a payment method. */
    @Test
    public void loggedInDashboard() {
        // The dashboard is read only after signUpForProfileCompletion has waited for the dashboard
        // fragment.
        MplBaseActivity shell = signUpForProfileCompletion();
        // the verified e-mail address is the only profile task done yet: 20 %
        waitUntil("the profile progress", () -> "20%".equals(text(shell, R.id.dashboard_progress_text)));
        assertTrue(text(shell, R.id.dashboard_greeting_msg).startsWith("Guten"));
        // With the address verified, the verification banner is hidden, unlike in
        // dashboardWithUnverifiedEmail.
        assertEquals(View.GONE, shell.findViewById(R.id.email_verification_lyt).getVisibility());
        // With no payment method yet, start opens the payment alert, which is recognised by its
        // title.
        shell.findViewById(R.id.dashboard_start_option_lyt).performClick();
        assertEquals(shell.getString(R.string.profile_completion_payment_alert_header), dialogTitle());
    }

    /** An unverified address shows the banner, its resend link sends a new mail, and "start" asks to verify. */
    @Test
    public void dashboardWithUnverifiedEmail() {
        // The nanoTime part makes each run's address new to the backend.
        String email = "user" + System.nanoTime() + "@mail.example";
        backend().offerProfileCompletion(email); // the banner is part of the profile-completion dashboard
        Activity verification = open(Session.register(startAsReturningUser(), email));
        // The verification is skipped without following the mail, which leaves the address
        // unverified so the banner shows.
        Session.skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        waitUntil("the e-mail banner", () -> shell.findViewById(R.id.email_verification_lyt) != null
                && shell.findViewById(R.id.email_verification_lyt).getVisibility() == View.VISIBLE);
        // The mail count before the resend is the baseline; exactly one more mail is awaited.
        int mails = backend().mailsTo(email).size();
        shell.findViewById(R.id.lid_resend_email_click_text).performClick();
        waitUntil("a new verification mail", () -> backend().mailsTo(email).size() == mails + 1);
        shell.findViewById(R.id.dashboard_start_option_lyt).performClick();
        // Here start is blocked by the verify-email dialog instead of the payment one.
        assertEquals(shell.getString(R.string.verify_email_title), dialogTitle());
    }

    /** The profile checklist shows the progress, says when a task is done, and opens an open task's screen. */
    @Test
    public void profileCompletion() {
        Activity profile = openProfileCompletion(signUpForProfileCompletion());
        // The button text is the resource with 20 filled in and a percent sign appended, matching
        // the dashboard's 20 % for a verified address.
        assertEquals(profile.getString(R.string.profile_completion_button_text, "20") + "%", text(profile, R.id.complete_profile_txt));
        // Tapping a task that is done opens an alert; tapping an open task starts its screen.
        row(profile, "Email Verified").performClick();
        assertEquals(profile.getString(R.string.complete_profile_alert_title), dialogTitle());
        row(profile, "Location Services").performClick();
        // Only the started component is checked here; the location screen itself is driven in
        // locationServicesAllowed.
        assertEquals(MplLocationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The location task: the user allows location, the backend records the task, the dashboard shows 30 %. */
    @Test
    public void locationServicesAllowed() {
        Activity profile = openProfileCompletion(signUpForProfileCompletion());
        row(profile, "Location Services").performClick();
        MplLocationActivity location = open(waitForNextStarted("the location screen"));
        // Continue asks for the location permission, which answerPermissions grants; the success
        // screen is found with FuellingSteps.nextScreen because it comes after the permission
        // prompt.
        location.findViewById(R.id.location_continue_btn).performClick();
        answerPermissions(location, true);
        Activity done = open(com.obrelia.testsupport.FuellingSteps.nextScreen("the success screen")); // past the permission prompt
        assertEquals(done.getString(R.string.success_location_title), text(done, R.id.dashboard_greeting_msg));
        // email is the address stored by signUpForProfileCompletion; the backend's profileTasks
        // for it must now include locationservices.
        assertTrue(backend().accountOf(email).get("profileTasks").toString().contains("locationservices"));
        // The success screen's button finishes it, and back on the checklist returns to the shell,
        // whose progress rises from 20 % to 30 %.
        done.findViewById(R.id.paypal_get_started).performClick();
        assertTrue(done.isFinishing());
        profile.onBackPressed();
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        waitUntil("the dashboard at 30 %", () -> "30%".equals(text(shell, R.id.dashboard_progress_text)));
    }

    /** Account → edit name: the backend stores the new name and the account screen shows it. */
    @Test
    public void editFullName() {
        Session session = Session.registerAndLogin();
        // openAccount returns the same shell, now showing the account inside it.
        MplBaseActivity shell = openAccount(session.shell);
        shell.findViewById(R.id.account_name_edit).performClick();
        // The intent is kept so the edit screen's result can later be delivered to the shell.
        Intent request = nextStarted();
        Activity edit = open(request);
        ((EditText) edit.findViewById(R.id.editFirstName)).setText("Bea");
        ((EditText) edit.findViewById(R.id.lastName_EditText)).setText("Schmidt");
        edit.findViewById(R.id.edit_btn).performClick();
        // The edit screen finishing is the sign the save has been answered.
        waitUntil("the name saved", edit::isFinishing);
        com.google.gson.JsonObject account = backend().accountOf(session.email);
        // The backend keeps first and last name apart; they are joined with a space to compare
        // with the full name.
        assertEquals("Bea Schmidt", account.get("firstName").getAsString() + " " + account.get("lastName").getAsString());
        // The edit screen's result code and intent are passed to the shell with receiveResult, and
        // the shell's handling of that result is what updates the shown full name.
        shadowOf(shell).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitUntil("the account showing the new name", () -> "Bea Schmidt".equals(text(shell, R.id.account_user_fullname)));
    }

    /** An empty first name is refused on the screen, nothing is sent (digits are allowed, as at registration). */
    @Test
    public void editFullNameRefused() {
        Session session = Session.registerAndLogin();
        MplBaseActivity shell = openAccount(session.shell);
        shell.findViewById(R.id.account_name_edit).performClick();
        Activity edit = openNext();
        ((EditText) edit.findViewById(R.id.editFirstName)).setText("");
        edit.findViewById(R.id.edit_btn).performClick();
        // An empty first name shows reg_form_firstname_error under the field, and the screen stays
        // open.
        assertEquals(edit.getString(R.string.reg_form_firstname_error), text(edit, R.id.first_name_error));
        assertFalse(edit.isFinishing());
        // The backend still holds the registered first name, so no update was sent.
        assertEquals("Anna", backend().accountOf(session.email).get("firstName").getAsString());
    }

    /** Account → change password: the backend keeps the new one and the app signs the user out. */
    @Test
    public void changePassword() {
        Session session = Session.registerAndLogin();
        // The stored value is only compared for a difference afterwards; the test never needs the
        // plain password.
        String before = backend().accountOf(session.email).get("password").getAsString();
        MplBaseActivity shell = openAccount(session.shell);
        shell.findViewById(R.id.account_password_edit).performClick();
        Intent request = nextStarted();
        Activity edit = open(request);
        typePasswords(edit, session.password, "Newpass#456", "Newpass#456");
        // The confirmation is awaited as the latest showing AlertDialog; by then the backend must
        // hold a different password value.
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(before, backend().accountOf(session.email).get("password").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog closes the password screen; once its result reaches the shell,
        // LOG_OUT must be set.
        waitUntil("the password screen closing", edit::isFinishing);
        shadowOf(shell).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(PreferenceUtil.instance().getBooleanParam("LOG_OUT"));
    }

    /** Changing the password: a confirmation that differs is refused on the screen; a wrong current password by the backend. */
    @Test
    public void changePasswordRefused() {
        Session session = Session.registerAndLogin();
        String before = backend().accountOf(session.email).get("password").getAsString();
        openAccount(session.shell).findViewById(R.id.account_password_edit).performClick();
        Activity edit = openNext();
        typePasswords(edit, session.password, "Newpass#456", "Newpass#457");
        // Differing new and confirmation passwords are caught on the screen before any request is
        // made.
        assertEquals(edit.getString(R.string.msg_password_no_match), text(edit, R.id.confirm_password_validation_txt));
        advance(Duration.ofSeconds(4)); // the done button ignores a second tap within 3 s
        // This time the new passwords match but the current one is wrong, so the request reaches
        // the backend and its message is shown in a dialog.
        typePasswords(edit, "Wrong#123", "Newpass#456", "Newpass#456");
        waitUntil("the backend's refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The current password is incorrect.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refusal leaves the stored password unchanged.
        assertEquals(before, backend().accountOf(session.email).get("password").getAsString());
    }

    /** Account → delete account: the backend drops the account and the app is signed out. */
    @Test
    public void deleteAccount() {
        Session session = Session.registerAndLogin();
        MplBaseActivity shell = openAccount(session.shell);
        shell.findViewById(R.id.account_delete).performClick();
        Intent request = nextStarted();
        Activity delete = open(request);
        delete.findViewById(R.id.account_delete_btn).performClick();
        // The account is gone from the backend before the app shows its message.
        waitUntil("the account deleted", () -> backend().accountOf(session.email) == null);
        waitUntil("the deletion message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the delete screen closing", delete::isFinishing);
        // Passing the delete screen's result to the shell leads to a new shell for the signed-out
        // user.
        shadowOf(shell).receiveResult(request, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        MplBaseActivity signedOut = open(waitForNextStarted("the shell after the deletion"));
        assertTrue(PreferenceUtil.instance().getBooleanParam("LOG_OUT"));
        // dashboard_register_btn is looked for as the mark of the dashboard for a user who is not
        // logged in.
        waitUntil("the non-logged-in dashboard", () -> signedOut.findViewById(R.id.dashboard_register_btn) != null);
    }

    /** The e-mail preference task: the user asks for offers by mail; the backend stores it and the task. */
    @Test
    public void emailPreferences() {
        Activity profile = openProfileCompletion(signUpForProfileCompletion());
        row(profile, "Email Preferences").performClick();
        Activity preferences = open(waitForNextStarted("the e-mail preference screen"));
        ((android.widget.CheckBox) preferences.findViewById(R.id.offers_checkBox)).setChecked(true);
        // Choosing offers disables the no-mail option, so the two choices exclude each other.
        assertFalse(preferences.findViewById(R.id.no_esso_email_checkBox).isEnabled());
        preferences.findViewById(R.id.preference_continue_btn).performClick();
        Activity done = open(waitForNextStarted("the success screen"));
        assertEquals(done.getString(R.string.success_preferences_title), text(done, R.id.dashboard_greeting_msg));
        com.google.gson.JsonObject account = backend().accountOf(email);
        // With offers chosen, marketingEmailEnabled is stored as the string 1, and the task is
        // recorded as emailpreferences.
        assertEquals("1", account.get("marketingEmailEnabled").getAsString());
        assertTrue(account.get("profileTasks").toString().contains("emailpreferences"));
    }

    /** With neither choice made the e-mail preference screen asks for one and sends nothing. */
    @Test
    public void emailPreferencesRules() {
        Activity profile = openProfileCompletion(signUpForProfileCompletion());
        row(profile, "Email Preferences").performClick();
        Activity preferences = open(waitForNextStarted("the e-mail preference screen"));
        // Tapping continue with neither box ticked shows error_pop_up_tell_us in a dialog.
        preferences.findViewById(R.id.preference_continue_btn).performClick();
        assertEquals(preferences.getString(R.string.error_pop_up_tell_us),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // No path in the backend's request log may contain this consumer's id followed by
        // /preference, so nothing was sent.
        String consumer = PreferenceUtil.instance().getStringParam("USER_ID");
        assertTrue(backend().requests().stream().noneMatch(r -> r.contains(consumer + "/preference")));
    }

    /** More menu → Settings; the user turns analytics and functional cookies on and allows location. */
    @Test
    public void settingsFromMoreMenu() {
        // Settings are reached from the shell startAsReturningUser returns, without any login in
        // this test.
        MplBaseActivity shell = startAsReturningUser();
        MplSettingActivity settings = openSettings(shell);
        SwitchCompat analytics = settings.findViewById(R.id.switch_analytics);
        SwitchCompat functional = settings.findViewById(R.id.switch_functional);
        // Analytics starts off; the clicks write ANALYTICS_PERFORMANCE and FUNCTIONAL to
        // preferences at once.
        assertFalse(analytics.isChecked());
        analytics.performClick();
        functional.performClick();
        assertTrue(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
        assertTrue(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));

        SwitchCompat location = settings.findViewById(R.id.location_service_option);
        assertFalse(location.isChecked());
        // The location switch is driven with tap, a touch-down and touch-up pair, not
        // performClick; granting the permission turns it on and sets IS_GEO_LOCATION_SET.
        tap(location);
        answerPermissions(settings, true);
        assertTrue(location.isChecked());
        assertTrue(PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));

        // the notification switch hands over to the system's app settings
        tap(settings.findViewById(R.id.notification_service_option));
        // Notifications are not switched inside the app; the switch starts the system's
        // application details settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
        // the consents stay when the screen is opened again
        MplSettingActivity again = openSettings(shell);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_analytics)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_functional)).isChecked());
    }

    /** In settings, a refused camera leaves its switch off; a granted location can't be turned off here. */
    @Test
    public void settingsPermissionRefusedOrAlreadyGranted() {
        MplSettingActivity settings = openSettings(startAsReturningUser());
        SwitchCompat camera = settings.findViewById(R.id.camera_access_option);
        tap(camera);
        answerPermissions(settings, false);
        // A refused camera permission leaves the camera switch off.
        assertFalse(camera.isChecked());

        SwitchCompat location = settings.findViewById(R.id.location_service_option);
        tap(location);
        answerPermissions(settings, true);
        // Location was granted by the first tap; a second tap leaves it on and shows
        // setting_turnoff_msg in a dialog.
        tap(location);
        assertTrue(location.isChecked());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.setting_turnoff_msg), message.getText().toString());
    }

    /** The e-mail address of the user signUpForProfileCompletion made. */
    private static String email;

    /**
     * A new user whom the backend runs the profile-completion programme for, registered (e-mail
     * verified) and signed in through the app's screens; returns the shell with the dashboard.
     */
    private static MplBaseActivity signUpForProfileCompletion() {
        // The address is unique per call and kept in the static field for later account lookups; a
        // second call in the same test overwrites it.
        email = "user" + System.nanoTime() + "@mail.example";
        // The backend is told to run profile completion for the address before it registers, so
        // the account is created within the programme.
        backend().offerProfileCompletion(email);
        Activity verification = open(Session.register(startAsReturningUser(), email));
        // Following the link in the latest mail verifies the address before the verification
        // screen is skipped; this is the task that gives the dashboard its 20 %.
        Session.openLink(Session.lastMailTo(email));
        Session.skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        // The shell counts as ready only once its current fragment is the dashboard.
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
        return shell;
    }

    /**
     * The dashboard's "complete profile" button opens the checklist; the screen is a phone's
     * height, so the whole list is laid out.
     */
    private static Activity openProfileCompletion(MplBaseActivity shell) {
        // The +h1600dp qualifier makes the screen tall enough for the RecyclerView to lay out
        // every task row; row searches only laid-out children, so on a short screen the lower
        // tasks would not be found.
        RuntimeEnvironment.setQualifiers("+h1600dp");
        waitUntil("the profile progress", () -> shell.findViewById(R.id.profile_complete_btn).getVisibility() == View.VISIBLE);
        shell.findViewById(R.id.profile_complete_btn).performClick();
        return open(waitForNextStarted("the profile completion screen"));
    }

    /** The checklist row of the task with this name. */
    private static View row(Activity profile, String name) {
        // Searches only the RecyclerView's current children, matching the subtitle text exactly,
        // and returns the clickable item_lyt inside that row; a name that matches nothing fails
        // with an AssertionError.
        RecyclerView list = profile.findViewById(R.id.rvCompleteProfile);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView task = list.getChildAt(i).findViewById(R.id.cp_item_subtitle);
            if (task != null && name.contentEquals(task.getText())) {
                return list.getChildAt(i).findViewById(R.id.item_lyt);
            }
        }
        throw new AssertionError("no task " + name);
    }

    /**
     * The id must name a TextView, or a subclass of it, on that screen, or the cast throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        // Takes the latest dialog Robolectric has recorded and asserts it is still showing, so an
        // earlier, dismissed dialog cannot pass.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Fills the current, new and confirmation fields in that order and taps done once; callers
     * wait for the outcome themselves.
     */
    private static void typePasswords(Activity edit, String current, String next, String confirm) {
        ((EditText) edit.findViewById(R.id.current_password_et)).setText(current);
        ((EditText) edit.findViewById(R.id.new_password_EditText)).setText(next);
        ((EditText) edit.findViewById(R.id.confirm_new_pasword_et)).setText(confirm);
        edit.findViewById(R.id.edit_password__done_btn).performClick();
    }

    /** More menu → Account, shown in place of the menu. */
    private static MplBaseActivity openAccount(MplBaseActivity shell) {
        // The account opens inside the shell, so the wait holds until the full name field exists
        // and begins with the registered first name.
        openMenuRow(shell, R.string.menu_account);
        waitUntil("the account screen", () -> shell.findViewById(R.id.account_user_fullname) != null
                && text(shell, R.id.account_user_fullname).startsWith("Anna"));
        return shell;
    }

    private static MplSettingActivity openSettings(MplBaseActivity shell) {
        // Unlike the account, settings start their own activity, which is awaited and opened.
        openMenuRow(shell, R.string.menu_settings);
        return open(waitForNextStarted("the settings screen"));
    }

    /**
     * Stops at the first row whose DataModel name equals the title, ignoring case; if no row
     * matches, the test fails.
     */
    private static void openMenuRow(MplBaseActivity shell, int row) {
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        ListView menu = shell.findViewById(R.id.extra_menu_list_view);
        String title = shell.getString(row);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equalsIgnoreCase(((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title + " in the more menu");
    }

    /** A finger tap on a view: down then up, as the touch listeners see it. */
    private static void tap(View view) {
        // Both events share down time t; the up event is stamped 50 ms later, both at point (1,
        // 1).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The condition is always true, so this waitUntil returns after a single pass through
        // AppDriver's waiting.
        waitUntil("the tap", () -> true);
    }
}
