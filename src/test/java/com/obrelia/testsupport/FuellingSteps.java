package com.obrelia.testsupport;

import static com.obrelia.testsupport.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBarCodeCaptureActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplConfirmPaymentActivity;
import com.obrelia.mplframework.activity.MplMaximumFuellingAmountActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.standin.camera.ScanStandIn;

/**
 * Fuelling steps through the app's own screens: a signed-in user with a card and a PIN, the
 * dashboard's "Start fuelling", the location screen, locating the site, the pump selection, the
 * maximum fuelling amount, confirm payment and the PIN entry before paying.
 */
public final class FuellingSteps {

    /** Where the user stands: at the stand-in's station DE0001 (Station Berlin Mitte). */
    public static final double LAT = 52.5219;
    public static final double LNG = 13.4132;

    private FuellingSteps() {
    }

    /** The signed-in user adds a card and the PIN (PaymentSteps); the app started again shows the dashboard with the card. */
    public static MplBaseActivity withCard(Session session) {
        waitUntil("the dashboard's payment methods", () -> session.shell.findViewById(R.id.add_payment_method_btn).hasOnClickListeners());
        PaymentSteps.addCard(session.shell);
        while (nextStarted() != null) {
            // the screens the add-card flow started are left behind
        }
        return restart();
    }

    /**
     * The app started again by the returning user, on the dashboard once it holds the payment
     * methods, which "Start fuelling" checks (its button shows before they come).
     */
    public static MplBaseActivity restart() {
        MplBaseActivity shell = startAsReturningUser();
        waitUntil("the dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment
                && shell.findViewById(R.id.dashboard_start_option_lyt).isShown() && paymentMethodsOf(shell.getCurrentFrament()) != null);
        return shell;
    }

    private static Object paymentMethodsOf(Object dashboard) {
        try {
            java.lang.reflect.Field cards = MplDashboardFragment.class.getDeclaredField("cardsList");
            cards.setAccessible(true);
            return cards.get(dashboard);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@link #withCard}, then giropay onboarded through the app's own screens (PaymentSteps.addGiroPay); the app started again. */
    public static MplBaseActivity withGiroPay(Session session) throws java.io.IOException {
        withCard(session);
        open(PaymentSteps.addGiroPay(session.email)); // the result screen
        while (nextStarted() != null) {
            // the shell the result screen returns to
        }
        return restart();
    }

    /**
     * On the pump selection, the payment summary line opens the summary; its "change" picker is
     * turned to the account of this type and "update" hands the choice back to the pump selection.
     */
    public static void payWith(MplPumpSelectionActivity pumps, String accountType) {
        pumps.findViewById(R.id.pump_selection_message).performClick();
        Intent opened = nextScreen("the payment summary");
        Activity summary = open(opened);
        waitUntil("the payment methods", () -> !PaymentSteps.busy());
        turnPicker(summary.findViewById(R.id.change_payment_method_text), v -> v.toUpperCase().contains(accountType));
        summary.findViewById(R.id.payment_details_update_btn).performClick();
        shadowOf(pumps).receiveResult(opened, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
    }

    /** Opens the picker with this view, taps below its middle until the value fits, then "OK". */
    private static void turnPicker(android.view.View opener, java.util.function.Predicate<String> fits) {
        opener.performClick();
        waitUntil("the picker", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.picker) != null);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        cn.carbswang.android.numberpickerview.library.NumberPickerView wheel = picker.findViewById(R.id.picker);
        for (int i = 0; !fits.test(wheel.getDisplayedValues()[wheel.getValue()]); i++) {
            if (i == wheel.getDisplayedValues().length) {
                throw new AssertionError("no such value among " + java.util.Arrays.toString(wheel.getDisplayedValues()));
            }
            long t = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, wheel.getHeight() - 1, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, wheel.getHeight() - 1, 0));
        }
        picker.findViewById(R.id.defaultpicket_ok_btn).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The device reports this position (GPS on). */
    public static void standAt(double lat, double lng) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    /**
     * "Start fuelling" on the dashboard, then the location screen's "continue" with the
     * permission answered; returns the Intent of the screen the app starts next.
     */
    public static Intent startFuelling(MplBaseActivity shell, boolean grantLocation) {
        return startFrom(shell, R.id.dashboard_start_option_lyt, grantLocation);
    }

    /** As {@link #startFuelling}, from this dashboard button ("Start fuelling" or "Pay inside"). */
    public static Intent startFrom(MplBaseActivity shell, int button, boolean grantLocation) {
        shell.findViewById(button).performClick();
        Activity location = open(screen(com.obrelia.mplframework.activity.MplLocationActivity.class));
        location.findViewById(R.id.location_continue_btn).performClick();
        answerPermissions(location, grantLocation);
        return nextScreen("the screen after the location screen");
    }

    /** From the dashboard to the pump selection of the station the user stands at, its pumps loaded. */
    public static MplPumpSelectionActivity pumpSelection(MplBaseActivity shell) {
        return pumpSelection(shell, R.id.dashboard_start_option_lyt);
    }

    /** As {@link #pumpSelection(MplBaseActivity)}, from this dashboard button. */
    public static MplPumpSelectionActivity pumpSelection(MplBaseActivity shell, int button) {
        standAt(LAT, LNG);
        Intent next = startFrom(shell, button, true);
        if (next.getComponent().getClassName().endsWith("MplPayPalSuccessfullyActivity")) {
            // an existing customer's location choice is saved to the profile first: "continue"
            open(next).findViewById(R.id.paypal_get_started).performClick();
        } else {
            open(next);
        }
        if (!next.getComponent().getClassName().endsWith("MplLocationIdentifyActivity")) {
            open(screen(com.obrelia.mplframework.activity.MplLocationIdentifyActivity.class));
        }
        MplPumpSelectionActivity pumps = open(screen(MplPumpSelectionActivity.class));
        waitUntil("the pumps", () -> pumps(pumps).getAdapter() != null && pumps(pumps).getAdapter().getCount() > 1);
        return pumps;
    }

    public static Gallery pumps(Activity pumpSelection) {
        return pumpSelection.findViewById(R.id.pump_select_gallery);
    }

    /**
     * Chooses the pump and taps "continue", keeps the default amount and confirms the payment (the
     * steps {@link #toPin} takes); returns the Intent of the screen after them (the PIN entry; a
     * guest's card entry).
     */
    public static Intent choosePump(MplPumpSelectionActivity pumpSelection, int pump) {
        continueWith(pumpSelection, pump);
        return toPin(nextScreen("the screen after the pump selection"), null, false);
    }

    /** Chooses the pump and taps "continue". */
    public static void continueWith(MplPumpSelectionActivity pumpSelection, int pump) {
        pumps(pumpSelection).setSelection(pump);
        advance(java.time.Duration.ofMillis(100));
        pumpSelection.findViewById(R.id.pump_select_confirm_btn).performClick();
    }

    /**
     * From this next screen: on the maximum fuelling amount, this amount (null: the one it shows)
     * and "save for next time" if asked, then "continue", which must open confirm payment; on
     * confirm payment, "continue". Returns the Intent of the screen after them.
     */
    public static Intent toPin(Intent next, String amount, boolean saveForNextTime) {
        if (next.getComponent().getClassName().equals(MplMaximumFuellingAmountActivity.class.getName())) {
            Activity amounts = open(next);
            RecyclerView list = amounts.findViewById(R.id.preAuthRecyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            for (int i = 0; amount != null && i < list.getChildCount(); i++) {
                if (amount.equals(((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString())) {
                    list.getChildAt(i).performClick();
                    amount = null;
                }
            }
            if (amount != null) {
                throw new AssertionError("no amount " + amount);
            }
            if (saveForNextTime) {
                amounts.findViewById(R.id.checkBox_save_next_time).performClick();
            }
            amounts.findViewById(R.id.button_action).performClick();
            next = screen(MplConfirmPaymentActivity.class);
        }
        if (next.getComponent().getClassName().equals(MplConfirmPaymentActivity.class.getName())) {
            open(next).findViewById(R.id.pump_select_confirm_btn).performClick();
            next = nextScreen("the screen after confirm payment");
        }
        return next;
    }

    /** Types the PIN on the PIN entry screen and taps "continue". */
    public static void enterPin(Activity pinEntry, String pin) {
        int[] fields = {R.id.security_pin_entry_code1, R.id.security_pin_entry_code2,
                R.id.security_pin_entry_code3, R.id.security_pin_entry_code4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pinEntry.findViewById(fields[i])).setText(pin.substring(i, i + 1));
        }
        pinEntry.findViewById(R.id.security_pin_entry_continue_btn).performClick();
    }

    /** On the QR code screen: "Scan", the camera allowed, the scanner reads this code and hands it back. */
    public static void scanOnQrCodeScreen(Activity qr, String code) {
        qr.findViewById(R.id.qr_code_scan_btn).performClick();
        answerPermissions(qr, true);
        Intent cameraIntent = screen(MplBarCodeCaptureActivity.class);
        Activity camera = open(cameraIntent);
        if (!ScanStandIn.show(code)) {
            throw new AssertionError("the scanner took no code");
        }
        shadowOf(qr).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The next screen the app starts, passing over the system's permission prompts. */
    public static Intent nextScreen(String what) {
        Intent[] found = new Intent[1];
        waitUntil(what, () -> (found[0] = startedScreen()) != null);
        return found[0];
    }

    /** Waits until the app starts this screen (the screens it started before are passed over). */
    public static Intent screen(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            for (Intent intent = startedScreen(); intent != null; intent = startedScreen()) {
                if (intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen the app started since the last look (permission prompts passed over), or null. */
    public static Intent startedScreen() {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }
}
