package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplSettingActivity;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the profile area: dashboard, profile completion, location, account edits, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** J16: a signed-in user's dashboard: greeting, profile progress, and "start" needs a payment method. */
    @Test
    public void loggedInDashboard() {
        MplBaseActivity shell = Session.registerAndLogin().shell;
        waitUntil("the greeting", () -> text(shell, R.id.dashboard_greeting_msg).startsWith("Guten"));
        // the verified e-mail address is the only profile task done yet: 20 %
        assertEquals("20%", text(shell, R.id.dashboard_progress_text));
        assertEquals(View.GONE, shell.findViewById(R.id.email_verification_lyt).getVisibility());
        shell.findViewById(R.id.dashboard_start_option_lyt).performClick();
        assertEquals(shell.getString(R.string.profile_completion_payment_alert_header), dialogTitle());
    }

    /** J16 rules: an unverified address shows the banner, its resend link sends a new mail, and "start" asks to verify. */
    @Test
    public void dashboardWithUnverifiedEmail() {
        String email = "user" + System.nanoTime() + "@mail.example";
        Activity verification = open(Session.register(startAsReturningUser(), email));
        Session.skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        waitUntil("the e-mail banner", () -> shell.findViewById(R.id.email_verification_lyt) != null
                && shell.findViewById(R.id.email_verification_lyt).getVisibility() == View.VISIBLE);
        int mails = backend().mailsTo(email).size();
        shell.findViewById(R.id.lid_resend_email_click_text).performClick();
        waitUntil("a new verification mail", () -> backend().mailsTo(email).size() == mails + 1);
        shell.findViewById(R.id.dashboard_start_option_lyt).performClick();
        assertEquals(shell.getString(R.string.verify_email_title), dialogTitle());
    }

    /** J52: more menu → Settings; the user turns analytics and functional cookies on and allows location. */
    @Test
    public void settingsFromMoreMenu() {
        MplBaseActivity shell = startAsReturningUser();
        MplSettingActivity settings = openSettings(shell);
        SwitchCompat analytics = settings.findViewById(R.id.switch_analytics);
        SwitchCompat functional = settings.findViewById(R.id.switch_functional);
        assertFalse(analytics.isChecked());
        analytics.performClick();
        functional.performClick();
        assertTrue(PreferenceUtil.instance().getBooleanParam("ANALYTICS_PERFORMANCE"));
        assertTrue(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));

        SwitchCompat location = settings.findViewById(R.id.location_service_option);
        assertFalse(location.isChecked());
        tap(location);
        answerPermissions(settings, true);
        assertTrue(location.isChecked());
        assertTrue(PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"));

        // the notification switch hands over to the system's app settings
        tap(settings.findViewById(R.id.notification_service_option));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
        // the consents stay when the screen is opened again
        MplSettingActivity again = openSettings(shell);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_analytics)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_functional)).isChecked());
    }

    /** J52 rules: a refused camera leaves its switch off; a granted location can't be turned off here. */
    @Test
    public void settingsPermissionRefusedOrAlreadyGranted() {
        MplSettingActivity settings = openSettings(startAsReturningUser());
        SwitchCompat camera = settings.findViewById(R.id.camera_access_option);
        tap(camera);
        answerPermissions(settings, false);
        assertFalse(camera.isChecked());

        SwitchCompat location = settings.findViewById(R.id.location_service_option);
        tap(location);
        answerPermissions(settings, true);
        tap(location);
        assertTrue(location.isChecked());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.setting_turnoff_msg), message.getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static MplSettingActivity openSettings(MplBaseActivity shell) {
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        ListView menu = shell.findViewById(R.id.extra_menu_list_view);
        String title = shell.getString(R.string.menu_settings);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equalsIgnoreCase(((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
                return open(waitForNextStarted("the settings screen"));
            }
        }
        throw new AssertionError("no Settings row in the more menu");
    }

    /** A finger tap on a view: down then up, as the touch listeners see it. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil("the tap", () -> true);
    }
}
