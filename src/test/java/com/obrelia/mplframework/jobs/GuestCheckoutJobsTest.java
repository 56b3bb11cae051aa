package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static com.obrelia.testsupport.FuellingSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplGCOSendReceiptActivity;
import com.obrelia.mplframework.activity.MplGCOTermsConditionsActivity;
import com.obrelia.mplframework.activity.MplGCOThankYouActivity;
import com.obrelia.mplframework.activity.MplLocationActivity;
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity;
import com.obrelia.mplframework.activity.MplPaymentConfirmationActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.activity.MplQRCodeScanActivity;
import com.obrelia.mplframework.activity.MplTransactionFailureActivity;
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity;
import com.obrelia.mplframework.fuelcounter.view.MplFuelingCounterActivity;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.PaymentSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * Guest checkout. Its flag (featureFlags.gcoEnabled) is off in this build; the stand-in's
 * remote config serves it on, so the job starts from the signed-out dashboard's guest button.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestCheckoutJobsTest {

    @After
    public void serveTheConfigAsWritten() {
        backend().resetConfig();
    }

    /**
     * A guest accepts the terms, is located at the station, picks a pump and types a card;
     * the card's token goes to the guest authorisation, which fetches the 3-D Secure device data
     * and stops in the SDK's licence manager (hidden part): nothing is authorised.
     */
    @Test
    public void guestAtTheStationPaysByCardUpToThe3DSecureSdk() {
        int before = backend().requests().size();
        standAt(LAT, LNG);
        Activity terms = termsFromTheDashboard();
        ((CheckBox) terms.findViewById(R.id.terms_conditions_checkBox)).setChecked(true);
        terms.findViewById(R.id.gco_tc_continue_lyt).performClick();
        Activity location = open(screen(MplLocationActivity.class));
        location.findViewById(R.id.location_continue_btn).performClick();
        answerPermissions(location, true);
        open(screen(MplLocationIdentifyActivity.class));
        MplPumpSelectionActivity pumps = open(screen(MplPumpSelectionActivity.class));
        waitUntil("the guest's pumps", () -> pumps(pumps).getAdapter() != null && pumps(pumps).getAdapter().getCount() > 1);
        assertEquals("Station Berlin Mitte", ((TextView) pumps.findViewById(R.id.header_text)).getText().toString());
        assertTrue(sentSince(before).contains("GET /api/guest/sitelocations/DE0001"));

        MplAddPaymentMethodActivity chooser = open(choosePump(pumps, 2));
        RecyclerView methods = chooser.findViewById(R.id.payment_method_recyclerview);
        assertEquals(1, methods.getAdapter().getItemCount()); // a guest pays by card only
        PaymentSteps.choose(chooser, 0);
        MplAddPaymentCardActivity form = open(screen(MplAddPaymentCardActivity.class));
        PaymentSteps.fill(form, PaymentSteps.CARD, PaymentSteps.EXPIRY, PaymentSteps.CODE);
        form.findViewById(R.id.payment_done_btn).performClick();
        Intent next = nextScreen("the guest authorisation");
        assertEquals(MplAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("From Guest Checkout Flow", false));
        assertTrue(sentSince(before).contains("GET /api/guest/cards/tokens"));
        assertNotNull(PetroWebSocketDataHolder.instance().getToken());

        Activity authorising = open(next);
        assertEquals("2", ((TextView) authorising.findViewById(R.id.authorization_selected_pump_number)).getText().toString());
        assertTrue(PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET"));
        waitUntil("the SDK's error", () -> ShadowLog.getLogsForTag("Challenge Flow").stream()
                .anyMatch(log -> log.msg.contains("Error fetching data")));
        advance(Duration.ofSeconds(5));
        assertTrue(authorising.isFinishing());
        Intent failure = startedScreen(); // the transaction failure, for a guest
        assertEquals(MplTransactionFailureActivity.class.getName(), failure.getComponent().getClassName());
        assertTrue(failure.getBooleanExtra("From Guest Checkout Flow", false));
        assertFalse(sentSince(before).contains("POST /api/payments/authorization"));
    }

    /**
     * The guest button needs the flag; the terms must be accepted; a guest who allowed location
     * before is located at once, or, with the device's location off, scans the pump's QR code and
     * gets the guest's pumps of that site.
     */
    @Test
    public void guestCheckoutNeedsTheFlagAndTheTermsAndThenLocatesTheGuest() {
        MplBaseActivity shell = startAsReturningUser();
        waitUntil("the guest button", () -> shell.findViewById(R.id.dashboard_start_option_inner_img) != null);
        shell.findViewById(R.id.dashboard_start_option_inner_img).performClick();
        assertEquals(shell.getString(R.string.text_disable_gco_alert), PaymentSteps.alertMessage());
        assertNull(startedScreen());
        PaymentSteps.tapOk();

        Activity terms = termsFromTheDashboard();
        terms.findViewById(R.id.gco_tc_continue_lyt).performClick();
        assertEquals(terms.getString(R.string.reg_form_TC_PP_prompt_subtitle), PaymentSteps.alertMessage());
        assertNull(startedScreen());
        assertFalse(PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET"));
        PaymentSteps.tapOk();

        PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true);
        PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
        ((CheckBox) terms.findViewById(R.id.terms_conditions_checkBox)).setChecked(true);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        terms.findViewById(R.id.gco_tc_continue_lyt).performClick();
        Intent located = startedScreen();
        assertEquals(MplLocationIdentifyActivity.class.getName(), located.getComponent().getClassName());
        assertTrue(located.getBooleanExtra("From Guest Checkout Flow", false));
        assertTrue(PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET"));
        shadowOf(locations).setLocationEnabled(false);
        terms.findViewById(R.id.gco_tc_continue_lyt).performClick();
        Intent scan = startedScreen();
        assertEquals(MplQRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("From Guest Checkout Flow", false));

        // the pump's QR code names the site; the guest gets its pumps
        int before = backend().requests().size();
        scanOnQrCodeScreen(open(scan), "siteId=DE0001");
        MplPumpSelectionActivity pumps = open(screen(MplPumpSelectionActivity.class));
        waitUntil("the guest's pumps", () -> pumps(pumps).getAdapter() != null && pumps(pumps).getAdapter().getCount() > 1);
        assertTrue(sentSince(before).contains("GET /api/guest/sitelocations/DE0001/qrcode"));
    }

    /**
     * A guest's finished fuelling (the payment itself stops at the 3-D Secure SDK), from the
     * payment confirmation the fuelling counter opens with the pump's receipt: "done" goes to the
     * receipt screen, where an empty or malformed e-mail is
     * refused on the screen; a valid one is mailed the receipt and the guest is thanked; "skip"
     * asks first and then thanks the guest without a receipt.
     */
    @Test
    public void guestConfirmationLeadsToTheReceiptWhichNeedsAValidEmail() {
        MplBaseActivity shell = startAsReturningUser();
        JsonObject paid = JsonParser.parseString(backend().finishedGuestTransaction(42)).getAsJsonObject();
        String transaction = paid.get("globalTransactionId").getAsString();
        Activity confirmation = open(new Intent(shell, MplPaymentConfirmationActivity.class)
                .putExtra("receipt", paid.get("receipt").toString()).putExtra("globalTransactionId", transaction)
                .putExtra("From Guest Checkout Flow", true));
        assertEquals("Station Berlin Mitte", ((TextView) confirmation.findViewById(R.id.site_name_tv)).getText().toString());
        confirmation.findViewById(R.id.payment_confirmation_done_btn).performClick();
        Intent intent = screen(MplGCOSendReceiptActivity.class);
        assertEquals(transaction, intent.getStringExtra("globalTransactionId"));
        Activity receipt = open(intent);
        EditText email = receipt.findViewById(R.id.gco_email_editText);
        TextView error = receipt.findViewById(R.id.email_validation_txt);
        View send = receipt.findViewById(R.id.send_receipt_btn_layout);
        int before = backend().requests().size();
        receipt.findViewById(R.id.header_right_txt).performClick(); // skip: "no" stays for an address
        assertEquals(receipt.getString(R.string.no_opt_for_digital_receipt), PaymentSteps.alertMessage());
        PaymentSteps.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(Duration.ofMillis(100));
        assertFalse(receipt.isFinishing());
        assertNull(startedScreen());
        send.performClick();
        assertTrue(error.isShown());
        assertEquals(receipt.getString(R.string.reg_form_email_error), error.getText().toString());
        email.setText("guest@example");
        send.performClick();
        assertEquals(receipt.getString(R.string.reg_form_email_error1), error.getText().toString());
        assertFalse(sentSince(before).contains("POST /api/guest/receipts/sendEmail"));

        String address = "guest" + System.nanoTime() + "@example.com";
        email.setText(address);
        ((CheckBox) receipt.findViewById(R.id.news_letter_checkBox)).setChecked(true);
        send.performClick();
        waitUntil("the receipt sent", () -> receipt.getString(R.string.gco_send_receipt_success).equals(PaymentSteps.alertMessage()));
        assertEquals(1, backend().mailsTo(address).size());
        assertTrue(backend().mailsTo(address).get(0).contains("Station Berlin Mitte"));
        PaymentSteps.tapOk();
        assertTrue(receipt.isFinishing());
        Activity thanks = open(screen(MplGCOThankYouActivity.class));
        thanks.findViewById(R.id.remind_later_text_view).performClick();
        assertEquals(MplBaseActivity.class.getName(), startedScreen().getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        Activity skipped = open(intent); // skip: "yes" ends without a receipt
        skipped.findViewById(R.id.header_right_txt).performClick();
        PaymentSteps.tapOk();
        assertEquals(MplGCOThankYouActivity.class.getName(), startedScreen().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
        assertEquals(1, backend().mailsTo(address).size());
    }

    /**
     * A guest's fuelling counter, opened with the Intent a guest's authorisation sends, outlasts a
     * network drop: when the network is back it stays on the pump.
     */
    @Test
    public void guestFuellingCounterOutlastsANetworkDrop() {
        MplBaseActivity shell = startAsReturningUser();
        Activity counter = open(new Intent(shell, MplFuelingCounterActivity.class).putExtra("PreAuthAmount", "50")
                .putExtra("globalTx", "GT-guest").putExtra("From Guest Checkout Flow", true));
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        advance(Duration.ofSeconds(1));
        assertFalse(counter.isFinishing());
    }

    /** The requests the stand-in received after the first {@code count} (the JVM's tests share it). */
    private static List<String> sentSince(int count) {
        List<String> all = backend().requests();
        return all.subList(count, all.size());
    }

    /** With the flag served on, the signed-out dashboard's guest button opens the guest terms. */
    private static Activity termsFromTheDashboard() {
        backend().setConfig("featureFlags", "gcoEnabled", "true");
        MplBaseActivity shell = startAsReturningUser();
        waitUntil("the guest button", () -> shell.findViewById(R.id.dashboard_start_option_inner_img) != null);
        shell.findViewById(R.id.dashboard_start_option_inner_img).performClick();
        return open(screen(MplGCOTermsConditionsActivity.class));
    }
}
