package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static com.obrelia.testsupport.FuellingSteps.enterPin;
import static com.obrelia.testsupport.PaymentSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** PIN jobs J23–J25 (set up with fingerprint, change, forgot), from a logged-in user's account screen. */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest {

    /**
     * J23: the first card asks for a secure PIN: the PIN entry in set-up mode; with a fingerprint
     * sensor it offers fingerprint sign-in, which stops at the Android keystore (the app shows
     * its failure prompt and turns fingerprint off); the PIN is then enrolled at the backend.
     */
    @Test
    public void firstCardSetsUpThePinWithFingerprintOffered() {
        Session session = Session.registerAndLogin();
        org.robolectric.shadows.ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(
                session.shell.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        choose(openChooser(session.shell), 0);
        MplPinEntryActivity pinEntry = open(waitForNextStarted("the PIN set-up"));
        assertEquals(pinEntry.getString(R.string.security_set_pin_entry_title),
                ((TextView) pinEntry.findViewById(R.id.security_pin_entry_title)).getText().toString());
        CheckBox fingerprint = pinEntry.findViewById(R.id.pin_entry_biometric_checkBox);
        assertTrue(fingerprint.isShown());
        fingerprint.setChecked(true);
        enterPin(pinEntry, PIN);
        // The stop: the keystore refuses the fingerprint key; the app's failure prompt.
        waitUntil("the fingerprint failure", () -> alert() != null);
        assertEquals(pinEntry.getString(R.string.biometric_failure_popup), alertMessage());
        tapOk();
        assertFalse(fingerprint.isChecked());
        assertFalse(PreferenceUtil.instance().getBooleanParam("TOUCH_ID_ENABLED"));
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        setUpPin(pinEntry);
        assertEquals(Activity.RESULT_OK, shadowOf(pinEntry).getResultCode());
        assertEquals(Utility.encodedPin(FirstFuelApplication.getInstance().getMplEnrollmentKey(), PIN),
                backend().accountOf(session.email).get("pin").getAsString());
    }

    /** More tab → "Account": the account screen with the user's details loaded. */
    private static View account(MplBaseActivity shell) {
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        android.widget.ListView menu = shell.findViewById(R.id.extra_menu_list_view);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (shell.getString(R.string.menu_account).equalsIgnoreCase(
                    ((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        waitUntil("the account", () -> {
            TextView email = shell.findViewById(R.id.account_user_email);
            return email != null && email.getText().length() > 0 && !busy();
        });
        return shell.findViewById(R.id.account_user_email).getRootView();
    }
}
