package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static com.obrelia.testsupport.FuellingSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBarCodeCaptureActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplConfirmPaymentActivity;
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity;
import com.obrelia.mplframework.activity.MplMaximumFuellingAmountActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.activity.MplQRCodeScanActivity;
import com.obrelia.mplframework.authorization.view.MplAuthorizationActivity;
import com.obrelia.mplframework.activity.MplEnterPasswordActivity;
import com.obrelia.mplframework.activity.MplPayInsideCashierActivity;
import com.obrelia.mplframework.activity.MplPayInsideQRCodeActivity;
import com.obrelia.mplframework.activity.MplPaymentConfirmationActivity;
import com.obrelia.mplframework.activity.MplTransactionFailureActivity;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;
import com.obrelia.mplframework.fuelcounter.view.MplFuelingCounterActivity;
import com.obrelia.mplframework.nowfuel.view.MplNowFuelingActivity;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.PaymentSteps;
import com.obrelia.testsupport.Session;
import com.obrelia.standin.camera.ScanStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Fuelling jobs and the pump-status web socket, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FuellingJobsTest {

    /** The requests the backend received after the first {@code seen} (the backend serves every test). */
    private static java.util.List<String> since(int seen) {
        java.util.List<String> all = backend().requests();
        return all.subList(seen, all.size());
    }

    @After
    public void resetConfig() {
        backend().resetConfig();
        System.clearProperty("standin.pump.delayMs");
    }

    /**
     * "Start fuelling" locates the station the user stands at, loads its pumps, and the chosen
     * pump goes on (no loyalty card: no points redemption) to the maximum fuelling amount, confirm
     * payment and the PIN entry.
     */
    @Test
    public void startFuellingLocatesTheSiteAndTakesTheChosenPump() {
        MplBaseActivity shell = withCard(Session.registerAndLogin());
        MplPumpSelectionActivity pumps = pumpSelection(shell);
        assertEquals("Station Berlin Mitte", ((TextView) pumps.findViewById(R.id.header_text)).getText().toString());
        assertEquals(8, pumps(pumps).getAdapter().getCount() - 1); // the placeholder + the station's 8 pumps
        continueWith(pumps, 3);
        Intent amount = nextScreen("the maximum fuelling amount");
        assertEquals(MplMaximumFuellingAmountActivity.class.getName(), amount.getComponent().getClassName());
        Intent next = toPin(amount, null, false);
        assertEquals(MplPinEntryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FROM_FUELLING_FLOW", false));
        assertEquals("3", PreferenceUtil.instance().getStringParam("PUMP_NUMBER"));
    }

    /**
     * A user who refused location scans on the QR code screen; its "allow location" asks
     * again and the user allows approximate location only: the app goes on to locate the station.
     */
    @Test
    public void approximateLocationAllowedOnTheQrCodeScreenLocatesTheUser() {
        MplBaseActivity shell = withCard(Session.registerAndLogin());
        standAt(LAT, LNG);
        Activity qr = open(startFuelling(shell, false));
        qr.findViewById(R.id.scan_qrcode_bottom_tv).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                org.robolectric.Shadows.shadowOf(qr).getLastRequestedPermission();
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        qr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(MplLocationIdentifyActivity.class.getName(), nextScreen("the locating").getComponent().getClassName());
    }

    /**
     * A pump's QR code naming no site ("siteId=" and nothing after it) is scanned on the QR code
     * screen: the pump selection, given no site, asks for the pump's QR code again.
     */
    @Test
    public void aQrCodeNamingNoSiteAsksForTheCodeAgain() {
        MplBaseActivity shell = withCard(Session.registerAndLogin());
        scanOnQrCodeScreen(open(startFuelling(shell, false)), "siteId=");
        Activity pumps = open(screen(MplPumpSelectionActivity.class));
        assertTrue(pumps.isFinishing());
        assertEquals(MplQRCodeScanActivity.class.getName(), nextScreen("the QR code screen").getComponent().getClassName());
    }

    /**
     * With the QR code help on, the scanner opened from the pump screen reads a code that is no
     * pump's: it says so, and closes once the user has read it ("OK").
     */
    @Test
    public void aCodeThatIsNoPumpsIsToldBeforeTheScannerCloses() {
        MplBaseActivity shell = Session.registerAndLogin().shell;
        PreferenceUtil.instance().saveBooleanParam("QR_CODE_HELP_SCREEN", true);
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity camera = open(MplBarCodeCaptureActivity.getPhotoFromCamera(shell, true));
        assertTrue(ScanStandIn.show("PUMP 7"));
        assertEquals(camera.getString(R.string.qrcode_err_message), PaymentSteps.alertMessage());
        assertFalse(camera.isFinishing());
        PaymentSteps.tapOk();
        assertTrue(camera.isFinishing());
    }

    /** The PIN authorises the session; the payment authorisation then stops in the 3-D Secure SDK's hidden part. */
    @Test
    public void pinEntryAuthorisesAndTheAuthorisationStopsAtThe3DSecureSdk() {
        MplBaseActivity shell = withCard(Session.registerAndLogin());
        Activity pin = open(choosePump(pumpSelection(shell), 2));
        enterPin(pin, "1357"); // a wrong PIN: the backend's inline error, the user stays
        TextView error = pin.findViewById(R.id.pin_entry_attemp_validation_txt);
        waitUntil("the wrong-PIN error", () -> error.isShown() && error.getText().length() > 0);
        assertTrue(error.getText().toString().contains("Incorrect PIN"));
        assertNull(startedScreen());
        advance(java.time.Duration.ofSeconds(3)); // the user types again
        enterPin(pin, PaymentSteps.PIN);
        Intent next = nextScreen("the authorisation");
        assertEquals(MplAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        int seen = backend().requests().size();
        Activity authorising = open(next);
        // The SDK's initialisation fails (its hidden licence table is not in the tree); the app's
        // error path clears the device data, sends no authorisation and shows the failure screen.
        waitUntil("the SDK's error", () -> ShadowLog.getLogsForTag("Challenge Flow").stream()
                .anyMatch(log -> log.msg.contains("Error fetching data")));
        advance(java.time.Duration.ofSeconds(5));
        assertTrue(authorising.isFinishing());
        assertEquals(MplTransactionFailureActivity.class.getName(), startedScreen().getComponent().getClassName());
        assertFalse(since(seen).contains("POST /api/payments/authorization"));
    }

    /**
     * A fuelling from the pump to the receipt, and the status order: a user with giropay (onboarded through the app) and a
     * DeutschlandCard holding 249 points chooses giropay and a pump; the points redemption offers
     * what the backend computes from the points (1 and 2 EUR), the user takes 2 EUR, then 50 EUR of
     * framework.preAuthRange on the maximum fuelling amount (saved for next time), confirms and
     * enters the PIN. giropay authorises that amount without the 3-D Secure SDK, the fuelling
     * counter opens the pump's web socket, the pump starts (now fuelling) and stops within it, and
     * the confirmation shows the receipt with the points redeemed. The next fuelling skips the
     * amount screen (and, the card down to 98 points, the redemption).
     */
    @Test
    public void giroPayPaymentFuelsAndConfirmsWithTheReceipt() throws Exception {
        backend().setConfig("featureFlags", "giroPayEnabled", "true"); // giropay's flag (off in this build's config)
        Session session = Session.registerAndLogin();
        LoyaltyJobsTest.openDcEntryFromAccount(withGiroPay(session));
        Activity entry = open(waitForNextStarted("the card entry"));
        LoyaltyJobsTest.typeDcNumber(entry, "3083", "0123", "45678");
        waitUntil("the card added", entry::isFinishing);
        backend().finishedTransaction(session.email, 250); // an earlier fuelling earned 249 points
        MplPumpSelectionActivity pumps = pumpSelection(restart());
        payWith(pumps, "GIROPAY");
        continueWith(pumps, 2);
        waitUntil("the points redemption", () -> pumps.getSupportFragmentManager().findFragmentByTag("PointsRedemptionDialogFragment") != null);
        android.view.View redemption = pumps.getSupportFragmentManager().findFragmentByTag("PointsRedemptionDialogFragment").requireView();
        androidx.recyclerview.widget.RecyclerView choices = redemption.findViewById(R.id.rewards_list_view);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        assertEquals(2, choices.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals((i + 1) + " € reward", ((TextView) choices.getChildAt(i).findViewById(R.id.clubcard_reward_tv)).getText().toString());
        }
        choices.getChildAt(1).findViewById(R.id.relativeLayout).performClick();
        redemption.findViewById(R.id.continue_btn).performClick();
        Activity pin = open(toPin(nextScreen("the maximum fuelling amount"), "50", true));
        int seen = backend().requests().size();
        enterPin(pin, PaymentSteps.PIN);
        open(screen(MplAuthorizationActivity.class)); // giropay: no 3-D Secure device data, a direct authorisation
        Activity counter = open(screen(MplFuelingCounterActivity.class));
        assertTrue(((TextView) counter.findViewById(R.id.fueling_counter_fuellinginstruction_text)).getText().toString().contains("50 "));
        assertTrue(since(seen).stream().anyMatch(r -> r.matches("GET /api/websocket/consumers/[^/]+/pumpauth")));
        // the socket's statuses in order: STARTED_FUELING, then TRANSACTION_COMPLETE_SUCCESS with the receipt
        Intent now = nextScreen("now fuelling");
        assertEquals(MplNowFuelingActivity.class.getName(), now.getComponent().getClassName());
        open(now);
        Intent confirmation = nextScreen("the payment confirmation");
        assertEquals(MplPaymentConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        Activity done = open(confirmation);
        assertEquals("Station Berlin Mitte", ((TextView) done.findViewById(R.id.site_name_tv)).getText().toString());
        assertEquals("49.99 EUR", ((TextView) done.findViewById(R.id.regular_unleaded_points)).getText().toString());
        assertEquals("- 2,00 EUR", ((TextView) done.findViewById(R.id.loyality_amount)).getText().toString());
        assertEquals(done.getString(R.string.giro_pay_text), ((TextView) done.findViewById(R.id.total_points)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("Challenge Flow").isEmpty());

        while (startedScreen() != null) {
            // the screens the confirmation went on to
        }
        continueWith(pumps, 2);
        assertEquals(MplConfirmPaymentActivity.class.getName(), nextScreen("confirm payment").getComponent().getClassName());
    }

    /**
     * A receipt whose total comes as whole euros ("48", no decimal part), in the confirmation the
     * fuelling counter opens: it shows 48,00 EUR.
     */
    @Test
    public void aWholeEuroTotalShowsOnTheConfirmation() {
        Activity done = openConfirmationOfAWholeEuroTotal(true);
        assertEquals("48,", ((TextView) done.findViewById(R.id.payment_confirmation_pound_value)).getText().toString());
        assertEquals(",00 EUR", ((TextView) done.findViewById(R.id.payment_confirmation_penny_value)).getText().toString());
    }

    /** A whole-euro total ("48"): the full receipt the confirmation's button opens shows 48 and ,00 EUR. */
    @Test
    public void aWholeEuroTotalShowsOnTheFullReceipt() {
        Activity done = openConfirmationOfAWholeEuroTotal(false);
        done.findViewById(R.id.payment_confirmation_full_receipt_btn).performClick();
        Activity full = open(screen(com.obrelia.mplframework.activity.MplFullReceiptActivity.class));
        assertEquals("48", ((TextView) full.findViewById(R.id.full_receipt_toal_cost)).getText().toString());
        assertEquals(",00 EUR", ((TextView) full.findViewById(R.id.full_receipt_paid_penny_value)).getText().toString());
    }

    /** The payment confirmation of a paid receipt whose total comes as whole euros ("48"). */
    private static Activity openConfirmationOfAWholeEuroTotal(boolean fromGuestCheckout) {
        MplBaseActivity shell = startAsReturningUser();
        com.google.gson.JsonObject paid = com.google.gson.JsonParser.parseString(backend().finishedGuestTransaction(48)).getAsJsonObject();
        paid.getAsJsonObject("receipt").addProperty("totalTransactionAmount", "48");
        return open(new Intent(shell, MplPaymentConfirmationActivity.class)
                .putExtra("receipt", paid.get("receipt").toString()).putExtra("globalTransactionId", paid.get("globalTransactionId").getAsString())
                .putExtra("From Guest Checkout Flow", fromGuestCheckout));
    }

    /**
     * On the Norway product type, a receipt whose redeemed reward points come with a decimal part
     * ("200.0") opens in the full receipt as the confirmation's button sends it; the total points
     * are the card's balance.
     */
    @Test
    public void aNorwayReceiptWithDecimalRewardPointsShowsTheBalance() {
        backend().setConfig("network", "productType", "3");
        MplBaseActivity shell = startAsReturningUser();
        com.google.gson.JsonObject paid = com.google.gson.JsonParser.parseString(backend().finishedGuestTransaction(48)).getAsJsonObject();
        com.google.gson.JsonObject receipt = paid.getAsJsonObject("receipt");
        receipt.add("reddemLoyalty", com.google.gson.JsonParser.parseString("{\"amount\":\"50\",\"currencyCode\":\"NOK\",\"rewardPoints\":\"200.0\"}"));
        receipt.addProperty("loyaltyBalance", "350");
        Activity full = open(new Intent(shell, com.obrelia.mplframework.activity.MplFullReceiptActivity.class)
                .putExtra("receipt", receipt.toString()).putExtra("From Guest Checkout Flow", false)
                .putExtra("globalTransactionId", paid.get("globalTransactionId").getAsString()).putExtra("LATEST_TRANSACTION", true));
        assertEquals("350 " + full.getString(R.string.redeem_reward_value), ((TextView) full.findViewById(R.id.total_points_tv)).getText().toString());
    }

    /**
     * "Pay inside" on the dashboard, the pump selection (pay-inside mode) and the PIN lead to
     * the QR code screen, which waits up to 4 minutes for the cashier token. Nothing in the tree
     * hands it one (its onsucess has no caller), so it times out; the cashier screen, opened with
     * the Intent the QR screen sends, shows the token as a zxing QR code (decoded back here).
     */
    @Test
    public void payInsideShowsTheCashierQrCode() throws Exception {
        MplPumpSelectionActivity pumps = pumpSelection(withCard(Session.registerAndLogin()), R.id.pay_inside_btn);
        assertTrue(pumps.findViewById(R.id.pay_inside_lyt).isShown());
        Activity pin = open(choosePump(pumps, 1));
        enterPin(pin, PaymentSteps.PIN);
        Activity qr = open(screen(MplPayInsideQRCodeActivity.class));
        advance(java.time.Duration.ofMinutes(4));
        assertEquals(qr.getString(R.string.qr_time_out), PaymentSteps.alertMessage());
        PaymentSteps.tapOk();
        assertTrue(qr.isFinishing());

        Activity cashier = open(new Intent(app(), MplPayInsideCashierActivity.class).putExtra("tokenId", "PI-4711"));
        android.widget.ImageView code = cashier.findViewById(R.id.qrcode);
        waitUntil("the QR code", () -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("PI-4711", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
    }

    /**
     * Each wrong PIN tells the tries left; the third locks the PIN and the app asks for
     * the password instead. The password unlocks it, and the right PIN then goes on to the payment.
     */
    @Test
    public void threeWrongPinsAskForThePassword() {
        Session session = Session.registerAndLogin();
        MplPumpSelectionActivity pumps = pumpSelection(withCard(session));
        Activity pin = open(choosePump(pumps, 2));
        TextView error = pin.findViewById(R.id.pin_entry_attemp_validation_txt);
        for (int left = 2; left > 0; left--) {
            enterPin(pin, "1357");
            String told = left + " attempt";
            waitUntil("the tries left", () -> error.getText().toString().contains(told));
            advance(java.time.Duration.ofSeconds(3));
        }
        enterPin(pin, "1357");
        Activity password = open(screen(MplEnterPasswordActivity.class));
        assertTrue(pin.isFinishing());
        ((android.widget.EditText) password.findViewById(R.id.enter_password_text)).setText(session.password);
        password.findViewById(R.id.submit_btn).performClick();
        waitUntil("the password accepted", password::isFinishing);
        advance(java.time.Duration.ofSeconds(4)); // back on the pump selection
        enterPin(open(choosePump(pumps, 2)), PaymentSteps.PIN);
        assertEquals(MplAuthorizationActivity.class.getName(), nextScreen("the authorisation").getComponent().getClassName());
    }

    /**
     * "Cancel" on the fuelling counter before the pump starts cancels the transaction
     * (the backend's answer is shown, the counter closes) and the pump never starts.
     */
    @Test
    public void cancelOnTheCounterCancelsTheTransaction() throws Exception {
        System.setProperty("standin.pump.delayMs", "60000"); // the pump is slow: the user cancels first
        backend().setConfig("featureFlags", "giroPayEnabled", "true");
        MplPumpSelectionActivity pumps = pumpSelection(withGiroPay(Session.registerAndLogin()));
        payWith(pumps, "GIROPAY");
        int seen = backend().requests().size();
        enterPin(open(choosePump(pumps, 1)), PaymentSteps.PIN);
        open(screen(MplAuthorizationActivity.class));
        Activity counter = open(screen(MplFuelingCounterActivity.class));
        waitUntil("the pump socket", () -> since(seen).stream().anyMatch(r -> r.endsWith("/pumpauth")));
        PaymentSteps.alert().findViewById(R.id.okay_btn).performClick(); // the "check you paid" reminder
        counter.findViewById(R.id.header_left_txt).performClick();
        waitUntil("the cancel answer", () -> PaymentSteps.alert() != null);
        assertEquals(counter.getString(R.string.transaction_cancelled_title), ((TextView) PaymentSteps.alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("The transaction has been cancelled.", PaymentSteps.alertMessage());
        assertTrue(since(seen).contains("PATCH /api/payments/authorization"));
        PaymentSteps.tapOk();
        assertTrue(counter.isFinishing());
        advance(java.time.Duration.ofSeconds(5));
        assertNull(startedScreen()); // no now-fuelling screen
    }

    /**
     * A payment card failure (502) that the pump socket's thread reports while the
     * fuelling counter is open shows its message.
     */
    @Test
    public void aCardFailureOnThePumpSocketShowsItsMessage() throws Exception {
        System.setProperty("standin.pump.delayMs", "60000"); // the pump is slow: the failure comes first
        backend().setConfig("featureFlags", "giroPayEnabled", "true");
        MplPumpSelectionActivity pumps = pumpSelection(withGiroPay(Session.registerAndLogin()));
        payWith(pumps, "GIROPAY");
        int seen = backend().requests().size();
        enterPin(open(choosePump(pumps, 1)), PaymentSteps.PIN);
        open(screen(MplAuthorizationActivity.class));
        MplFuelingCounterActivity counter = open(screen(MplFuelingCounterActivity.class));
        waitUntil("the pump socket", () -> since(seen).stream().anyMatch(r -> r.endsWith("/pumpauth")));
        PaymentSteps.alert().findViewById(R.id.okay_btn).performClick(); // the "check you paid" reminder
        org.json.JSONObject failure = new org.json.JSONObject().put("status", "payment_card_failure")
                .put("statusCode", "502").put("message", "Your card was declined.");
        Thread socket = new Thread(() -> counter.onWebSocketFailure(failure));
        socket.start();
        socket.join();
        waitUntil("the failure message", () -> "Your card was declined.".equals(PaymentSteps.alertMessage()));
    }

    /**
     * Amount rule: the pre-authorised amount is the config's framework.preAuthAmount; one above the
     * most the backend authorises (300 EUR) is refused, and the app shows the transaction failure
     * with that amount instead of the fuelling counter.
     */
    @Test
    public void anAmountAboveTheMaximumIsRefused() throws Exception {
        backend().setConfig("featureFlags", "giroPayEnabled", "true");
        backend().setConfig("framework", "preAuthAmount", "500");
        MplPumpSelectionActivity pumps = pumpSelection(withGiroPay(Session.registerAndLogin()));
        payWith(pumps, "GIROPAY");
        int seen = backend().requests().size();
        enterPin(open(choosePump(pumps, 1)), PaymentSteps.PIN);
        open(screen(MplAuthorizationActivity.class));
        Activity failure = open(screen(com.obrelia.mplframework.activity.MplTransactionFailureActivity.class));
        assertTrue(((TextView) failure.findViewById(R.id.authorisation_amt)).getText().toString().contains("500"));
        assertTrue(since(seen).contains("POST /api/payments/authorization"));
        assertFalse(since(seen).stream().anyMatch(r -> r.endsWith("/pumpauth")));
    }

}
