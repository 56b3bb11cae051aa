package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplPayPalSuccessfullyActivity;
import com.obrelia.testsupport.PaymentSteps;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The payment-method jobs through the app's own screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private String email;

    /** A new user, registered and logged in through the app's screens. */
    private MplBaseActivity loggedIn() {
        Session session = Session.registerAndLogin();
        email = session.email;
        return session.shell;
    }

    /** The chooser lists the saved card and offers card, PayPal and Google Pay (giropay's flag is off). */
    @Test
    public void chooserListsSavedAndOfferedMethods() {
        MplBaseActivity shell = PaymentSteps.addCard(loggedIn());
        MplAddPaymentMethodActivity chooser = PaymentSteps.openChooser(shell);
        RecyclerView saved = chooser.findViewById(R.id.payment_method_recyclerview1);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("**** **** **** 1111", ((TextView) saved.getChildAt(0).findViewById(R.id.account_card_number)).getText().toString());
        RecyclerView offered = chooser.findViewById(R.id.payment_method_recyclerview);
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < offered.getChildCount(); i++) {
            kinds.append(((TextView) offered.getChildAt(i).findViewById(R.id.payment_method_tv)).getText()).append('|');
        }
        assertEquals(chooser.getString(R.string.add_payment_card_txt) + "|PAYPAL|" + chooser.getString(R.string.google_pay_text) + "|", kinds.toString());
    }

    /** A card typed into the add-card form is tokenised, stored as the default and the success screen shown. */
    @Test
    public void addCardThroughTheForm() {
        MplBaseActivity shell = loggedIn();
        MplAddPaymentCardActivity form = PaymentSteps.openAddCard(shell);
        Activity success = PaymentSteps.submitCard(form, PaymentSteps.CARD, PaymentSteps.EXPIRY, PaymentSteps.CODE);
        assertTrue(String.valueOf(success), success instanceof MplPayPalSuccessfullyActivity);
        List<JsonObject> cards = backend().cardsOf(email);
        assertEquals(1, cards.size());
        assertEquals("1111", cards.get(0).get("cardAlias").getAsString());
        assertTrue(cards.get(0).get("isDefault").getAsBoolean());
        success.findViewById(R.id.paypal_get_started).performClick();
        assertEquals(MplBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The account's card row opens the edit screen; the holder's name is changed, then the card deleted. */
    @Test
    public void editAndDeleteACard() {
        MplBaseActivity shell = PaymentSteps.addCard(loggedIn());
        PaymentSteps.openAccount(shell);
        RecyclerView cards = shell.findViewById(R.id.account_card_list);
        cards.getChildAt(0).findViewById(R.id.item_edit).performClick();
        Activity edit = open(waitForNextStarted("the edit-card screen"));
        ((EditText) edit.findViewById(R.id.edit_payment_name_et)).setText("Ann B Example");
        ((EditText) edit.findViewById(R.id.edit_payment_security_code_et)).setText("123");
        ((android.widget.CheckBox) edit.findViewById(R.id.card_consent_checkBox)).setChecked(true);
        edit.findViewById(R.id.edit_payment_done_btn).performClick();
        waitUntil("the update answer", () -> PaymentSteps.alert() != null);
        PaymentSteps.tapOk();
        assertTrue(edit.isFinishing());
        assertEquals("Ann B Example", backend().cardsOf(email).get(0).get("nickName").getAsString());

        cards.getChildAt(0).findViewById(R.id.item_edit).performClick();
        edit = open(waitForNextStarted("the edit-card screen again"));
        edit.findViewById(R.id.edit_payment_delete_btn).performClick();
        PaymentSteps.tapOk(); // "delete"
        waitUntil("the delete answer", () -> PaymentSteps.alert() != null && !PaymentSteps.busy());
        PaymentSteps.tapOk();
        assertTrue(edit.isFinishing());
        assertTrue(backend().cardsOf(email).isEmpty());
    }

    /** A card of a brand the app has no logo for (the stand-in types it "CARD") is listed and opens its edit screen. */
    @Test
    public void cardOfABrandWithoutALogoIsListedAndEdited() {
        MplBaseActivity shell = loggedIn();
        PaymentSteps.submitCard(PaymentSteps.openAddCard(shell), "6011111111111117", "11/29", "321")
                .findViewById(R.id.paypal_get_started).performClick();
        nextStarted();
        PaymentSteps.openAccount(shell);
        RecyclerView cards = shell.findViewById(R.id.account_card_list);
        assertEquals("**** **** **** 1117", ((TextView) cards.getChildAt(0).findViewById(R.id.account_card_number)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.item_edit).performClick();
        assertFalse(open(waitForNextStarted("the edit-card screen")).isFinishing());
    }

    /** With two cards, the account's "choose default" picker makes the second one the default. */
    @Test
    public void chooseTheDefaultPaymentMethod() {
        MplBaseActivity shell = PaymentSteps.addCard(loggedIn());
        Activity success = PaymentSteps.submitCard(PaymentSteps.openAddCard(shell), "5555555555554444", "11/29", "321");
        success.findViewById(R.id.paypal_get_started).performClick();
        nextStarted();
        PaymentSteps.openAccount(shell);
        waitUntil("two cards", () -> ((RecyclerView) shell.findViewById(R.id.account_card_list)).getAdapter().getItemCount() == 2);
        shell.findViewById(R.id.choose_default_payment_text).performClick();
        waitUntil("the picker", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.picker) != null);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View wheel = picker.findViewById(R.id.picker);
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 1000, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 1000, 0));
        picker.findViewById(R.id.defaultpicket_ok_btn).performClick();
        waitUntil("the default answer", () -> PaymentSteps.alert() != null);
        List<JsonObject> stored = backend().cardsOf(email);
        assertEquals("4444", stored.stream().filter(c -> c.get("isDefault").getAsBoolean()).findFirst().get().get("cardAlias").getAsString());
    }

    /** The account's "choose default" picker, open when the app's screen is restored from its saved state, does not crash it. */
    @Test
    public void defaultPaymentPickerOpenAtARestore() {
        MplBaseActivity shell = PaymentSteps.addCard(loggedIn());
        PaymentSteps.openAccount(shell);
        shell.findViewById(R.id.choose_default_payment_text).performClick();
        waitUntil("the picker", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shell, saved);
        MplBaseActivity restored = org.robolectric.Robolectric.buildActivity(MplBaseActivity.class, shell.getIntent()).setup(saved).get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(restored.isFinishing());
        assertTrue(restored.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.obrelia.mplframework.fragments.AccountPickerDialogFragment));
    }

    /**
     * The account's PayPal row: "edit nickname" renames the account through the backend and
     * the row shows the new name; "unlink" removes the account from the backend, and the list
     * (now empty) is hidden.
     */
    @Test
    public void payPalNicknameAndUnlink() {
        MplBaseActivity shell = PaymentSteps.addPayPal(loggedIn());
        PaymentSteps.openAccount(shell);
        RecyclerView methods = shell.findViewById(R.id.account_card_list);
        methods.getChildAt(0).findViewById(R.id.item_edit).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.paypal_edit_nickname_btn).performClick();
        Intent request = waitForNextStarted("the nickname screen");
        Activity edit = open(request);
        TextView error = edit.findViewById(R.id.nickName_errorView);
        assertFalse(error.isShown());
        ((EditText) edit.findViewById(R.id.nickName_editText)).setText("");
        edit.findViewById(R.id.header_right_txt).performClick();
        assertTrue(error.isShown());
        assertEquals(edit.getString(R.string.nickname_empty_error), error.getText().toString());
        ((EditText) edit.findViewById(R.id.nickName_editText)).setText("Holiday");
        edit.findViewById(R.id.header_right_txt).performClick();
        waitUntil("the nickname answer", edit::isFinishing);
        assertEquals("Holiday", backend().cardsOf(email).get(0).get("nickName").getAsString());
        org.robolectric.Shadows.shadowOf(shell).receiveResult(request, org.robolectric.Shadows.shadowOf(edit).getResultCode(),
                org.robolectric.Shadows.shadowOf(edit).getResultIntent());
        waitUntil("the renamed row", () -> methods.getChildCount() > 0 && "Holiday".contentEquals(
                ((TextView) methods.getChildAt(0).findViewById(R.id.payment_method_tv)).getText()));

        methods.getChildAt(0).findViewById(R.id.item_edit).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.paypal_signout_btn).performClick();
        waitUntil("the list hidden, the account unlinked", () -> methods.getVisibility() == android.view.View.GONE);
        assertTrue(backend().cardsOf(email).isEmpty());
    }

    /**
     * The chooser's PayPal row asks the backend whether the account may link PayPal, then
     * Braintree's PayPal client (a host; its stand-in answers "cancelled" unless the test sets the
     * approved account) vaults the account; the app adds it through the backend and shows success.
     * A second PayPal account is refused.
     */
    @Test
    public void addPayPalThroughBraintree() {
        MplBaseActivity shell = loggedIn();
        MplAddPaymentMethodActivity chooser = PaymentSteps.openChooser(shell);
        PaymentSteps.choose(chooser, 1); // the user cancels in PayPal
        waitUntil("the eligibility answer", () -> backend().requests().stream().anyMatch(r -> r.endsWith("/accounts/checkEligibility")));
        waitUntil("the progress to end", () -> !PaymentSteps.busy());
        assertNull(PaymentSteps.alert());
        assertNull(nextStarted());
        assertTrue(backend().cardsOf(email).isEmpty());

        Activity success = PaymentSteps.linkPayPal(chooser);
        assertTrue(String.valueOf(success), success instanceof MplPayPalSuccessfullyActivity);
        assertTrue(chooser.isFinishing());
        JsonObject payPal = backend().cardsOf(email).get(0);
        assertEquals("PAYPAL", payPal.get("accountType").getAsString());
        assertEquals(PaymentSteps.PAYPAL_EMAIL, payPal.get("email").getAsString());
        assertTrue(payPal.get("isDefault").getAsBoolean());
        success.findViewById(R.id.paypal_get_started).performClick();
        assertEquals(MplBaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        // One PayPal account per user: the backend refuses a second at the eligibility check.
        chooser = PaymentSteps.openChooser(shell);
        PaymentSteps.choose(chooser, 1);
        waitUntil("the refusal", () -> PaymentSteps.alert() != null && !PaymentSteps.busy());
        assertEquals("A PayPal account is already linked.", PaymentSteps.alertMessage());
        assertEquals(1, backend().cardsOf(email).size());
    }

    /**
     * The chooser's Google Pay row asks Google Wallet (a host; its stand-in answers "not
     * ready" unless the test says the wallet holds a card) whether the user can pay with it; when
     * it can, the app adds Google Pay through the backend and shows success. The account's "set
     * up Google Pay" opens the wallet app's Play Store page.
     */
    @Test
    public void addGooglePayOnceTheWalletIsReady() {
        MplBaseActivity shell = PaymentSteps.addCard(loggedIn());
        MplAddPaymentMethodActivity chooser = PaymentSteps.openChooser(shell);
        PaymentSteps.choose(chooser, 2); // no card in the wallet
        assertNull(nextStarted());
        assertFalse(chooser.isFinishing());
        com.google.android.gms.wallet.PaymentsClient.setNextReadyToPay(true);
        try {
            PaymentSteps.choose(chooser, 2);
        } finally {
            com.google.android.gms.wallet.PaymentsClient.setNextReadyToPay(false);
        }
        Activity success = open(waitForNextStarted("the success screen"));
        assertTrue(String.valueOf(success), success instanceof MplPayPalSuccessfullyActivity);
        List<JsonObject> stored = backend().cardsOf(email);
        assertEquals(2, stored.size());
        assertEquals("GOOGLE_PAY", stored.get(1).get("accountType").getAsString());
        assertFalse(stored.get(1).get("isDefault").getAsBoolean());
        success.findViewById(R.id.paypal_get_started).performClick();
        nextStarted();

        PaymentSteps.openAccount(shell);
        shell.findViewById(R.id.set_up_g_pay).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.apps.walletnfcrel", store.getDataString());
    }

    /** The Samsung Pay pages (no caller in the app: opened directly) show five pages, then answer OK. */
    @Test
    public void samsungPayInfoPages() {
        backend();
        Activity pages = open(new Intent(app(), com.obrelia.mplframework.activity.MplSamsungPayTempActivity.class));
        android.widget.ImageView image = pages.findViewById(R.id.samsung_pay_img);
        int[] expected = {R.drawable.samsung_pay_page1, R.drawable.samsung_pay_page2, R.drawable.samsung_pay_page3,
                R.drawable.samsung_pay_page4, R.drawable.samsung_pay_page5};
        for (int page : expected) {
            assertEquals(page, org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
            assertFalse(pages.isFinishing());
            image.performClick();
        }
        assertTrue(pages.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pages).getResultCode());
    }

    /**
     * The add-card 3-D Secure branch: a card that needs a challenge when added. The SDK's hidden part
     * stops (its licence table is not in the tree), so the app sends the card without device data
     * and, told to challenge with no transaction, drops the entered card and says so.
     */
    @Test
    public void challengeCardStopsAtTheSdk() {
        MplAddPaymentCardActivity form = PaymentSteps.openAddCard(loggedIn());
        assertNull(PaymentSteps.submitCard(form, "4000002000000008", PaymentSteps.EXPIRY, PaymentSteps.CODE));
        assertEquals(form.getString(R.string.network_error_prompt2), PaymentSteps.alertMessage());
        assertEquals("", ((EditText) form.findViewById(R.id.payment_cardno_et)).getText().toString());
        assertTrue(backend().cardsOf(email).stream().noneMatch(c -> "ACTIVE".equals(c.get("status").getAsString())));
    }

    /** The add-card form's own checks: Luhn, expiry in the past, the consent Germany asks for; nothing is sent. */
    @Test
    public void addCardFormRefusesBadInput() {
        MplAddPaymentCardActivity form = PaymentSteps.openAddCard(loggedIn());
        int before = backend().requests().size();
        PaymentSteps.fill(form, "4111111111111112", "01/20", PaymentSteps.CODE);
        form.findViewById(R.id.payment_done_btn).performClick();
        assertEquals(form.getString(R.string.payment_invalid_card_local_validation_error),
                ((TextView) form.findViewById(R.id.payment_cardno_validation_txt)).getText().toString());
        assertEquals(form.getString(R.string.payment_exp_date_error_msg),
                ((TextView) form.findViewById(R.id.payment_expdt_validation_txt)).getText().toString());
        PaymentSteps.fill(form, PaymentSteps.CARD, PaymentSteps.EXPIRY, PaymentSteps.CODE);
        ((android.widget.CheckBox) form.findViewById(R.id.card_consent_checkBox)).setChecked(false);
        advance(java.time.Duration.ofSeconds(4)); // the done button ignores taps for 3 s
        form.findViewById(R.id.payment_done_btn).performClick();
        assertEquals(form.getString(R.string.card_consent_checkbox_alert_txt), PaymentSteps.alertMessage());
        assertEquals(before, backend().requests().size());
    }

    /**
     * Setting up giropay (flag featureFlags.giroPayEnabled off: the set-up screen is opened with the Intent the
     * chooser sends): the form onboards giropay, "continue" opens the bank's page in a custom tab
     * (a host); the test plays the bank, which approves and sends the browser back to the app's
     * return link, and the app completes the provision and keeps giropay as a payment method.
     */
    @Test
    public void giroPayOnboardingThroughTheBank() throws Exception {
        loggedIn();
        Intent done = PaymentSteps.addGiroPay(email);
        assertEquals(com.obrelia.mplframework.giropay.view.MplGiroPayResponseActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(backend().cardsOf(email).stream().anyMatch(c -> "GIROPAY".equals(c.get("accountType").getAsString())));
    }
}
