package com.obrelia.testsupport;

import static com.obrelia.testsupport.AppDriver.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentCardActivity;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity;

import org.robolectric.shadows.ShadowDialog;

/**
 * Payment-method steps through the app's own screens, for a logged-in user: the add-payment
 * chooser from the dashboard, the secure PIN the app asks for before the first card, the
 * add-card form, and a PayPal account (it authorises without the 3-D Secure SDK).
 */
public final class PaymentSteps {

    /** A Visa test number the stand-in authorises; 4000002000000008 needs a 3-D Secure challenge. */
    public static final String CARD = "4111111111111111";
    public static final String EXPIRY = "12/30";
    public static final String CODE = "123";
    /** The PIN set up on the way to the first card (the app asks for it before paying). */
    public static final String PIN = "2468";
    /** The PayPal account the user approves in PayPal (Braintree's stand-in hands it to the app). */
    public static final String PAYPAL_EMAIL = "ann.paypal@example.com";

    private PaymentSteps() {
    }

    /**
     * A logged-in user with a card: adds {@link #CARD} through the dashboard's "add payment
     * method", the chooser, the PIN set-up and the add-card form, and returns to the shell.
     */
    public static MplBaseActivity addCard(MplBaseActivity shell) {
        MplAddPaymentCardActivity form = openAddCard(shell);
        Activity success = submitCard(form, CARD, EXPIRY, CODE);
        // A null result means no screen came: an alert showed or the form finished. The alert
        // text, if any, is shown in the failure.
        if (success == null) {
            throw new AssertionError("the card was not added: " + alertMessage());
        }
        // The success screen's button leads back to the shell.
        success.findViewById(R.id.paypal_get_started).performClick();
        // This consumes the shell's Intent so it is not taken for the next screen.
        nextStarted(); // the shell again (clear top)
        return shell;
    }

    /**
     * A logged-in user with a PayPal account: the chooser's PayPal row, the user approving the
     * account in PayPal, the app adding it through the backend; returns to the shell.
     */
    public static MplBaseActivity addPayPal(MplBaseActivity shell) {
        linkPayPal(openChooser(shell)).findViewById(R.id.paypal_get_started).performClick();
        nextStarted(); // the shell again (clear top)
        return shell;
    }

    /** On the chooser, PayPal: the user approves {@link #PAYPAL_EMAIL}'s account; returns the success screen. */
    public static Activity linkPayPal(MplAddPaymentMethodActivity chooser) {
        // System.nanoTime keeps each nonce distinct within the JVM.
        com.braintreepayments.api.paypal.PayPalClient.setNextResult(
                new com.braintreepayments.api.paypal.PayPalAccountNonce("paypal-nonce-" + System.nanoTime(), PAYPAL_EMAIL, "PAYER1"));
        try {
            // Row 1 is PayPal when the flags show the rows in the order listed at choose().
            choose(chooser, 1);
            Intent[] next = new Intent[1];
            // Either a new screen (added) or an alert (refused) ends the wait.
            waitUntil("the PayPal account added", () -> (next[0] = nextStarted()) != null || alert() != null);
            if (next[0] == null) {
                throw new AssertionError("PayPal was not added: " + alertMessage());
            }
            return open(next[0]);
        } finally {
            com.braintreepayments.api.paypal.PayPalClient.setNextResult(null);
        }
    }

    /** Taps the dashboard's "add payment method" and waits until the chooser has loaded the saved methods. */
    public static MplAddPaymentMethodActivity openChooser(MplBaseActivity shell) {
        // Once its payment methods have loaded, the dashboard offers "add payment method", or,
        // while the secure PIN is missing, the "set PIN" prompt, which opens the chooser too.
        View[] button = new View[1];
        waitUntil("the dashboard's \"add payment method\" or \"set PIN\"", () -> {
            View add = shell.findViewById(R.id.add_payment_method_btn);
            View pin = shell.findViewById(R.id.dashboard_register_btn);
            // The register button counts only while it shows the PIN entry text.
            button[0] = add != null && add.isShown() && add.hasOnClickListeners() ? add
                    : pin != null && pin.isShown() && shell.getString(R.string.pint_entry_btn_text).contentEquals(((TextView) pin).getText()) ? pin : null;
            return button[0] != null;
        });
        button[0].performClick();
        MplAddPaymentMethodActivity chooser = open(waitForNextStarted("the add-payment chooser"));
        // busy() is false once the progress dialog is gone.
        waitUntil("the saved payment methods", () -> !busy());
        return chooser;
    }

    /** Taps the chooser's row at this position (card, PayPal, Google Pay, giropay as the flags allow). */
    public static void choose(MplAddPaymentMethodActivity chooser, int row) {
        RecyclerView methods = chooser.findViewById(R.id.payment_method_recyclerview);
        // getChildAt counts only attached rows, so the row must be laid out.
        methods.getChildAt(row).findViewById(R.id.card_view).performClick();
    }

    /**
     * From the dashboard to the add-card form: chooser, "card"; the first time the app asks for
     * a secure PIN first and returns to the dashboard, and the user goes the same way again.
     */
    public static MplAddPaymentCardActivity openAddCard(MplBaseActivity shell) {
        choose(openChooser(shell), 0);
        Intent next = waitForNextStarted("the screen after the chooser");
        // The first time, the PIN entry comes instead of the form. After set-up the app returns to
        // the dashboard, so the chooser is opened again.
        if (next.getComponent().getClassName().equals(MplPinEntryActivity.class.getName())) {
            setUpPin(open(next));
            choose(openChooser(shell), 0);
            next = waitForNextStarted("the add-card form");
        }
        return open(next);
    }

    /**
     * Onboards giropay through the app's own screens (the set-up form opened with the Intent the
     * chooser sends while its flag is off): the form, "continue" on the one-step-away screen opens
     * the bank's page in the browser's custom tab (a host), the test plays the bank, which
     * approves and sends the browser back to the app's return link. Returns the Intent of the
     * screen the app shows once it has completed the provision.
     */
    public static Intent addGiroPay(String email) throws java.io.IOException {
        // The form is opened directly, with the extras the chooser sends, rather than through a
        // chooser row.
        Activity form = open(new Intent(app(), com.obrelia.mplframework.giropay.view.MplSetupGiroPayPaymentActivity.class)
                .putExtra("FROM_ADD_PAYMENT_PAGE", true).putExtra("First_card", false));
        int[] fields = {R.id.firstNameEditText, R.id.lastNameEditText, R.id.dobEditText, R.id.emailEditText,
                R.id.streetNameEditText, R.id.postCodeEditText, R.id.cityEditText};
        String[] values = {"Ann", "Example", "07/03/1990", email, "Hauptstr. 1", "10115", "Berlin"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((android.widget.CheckBox) form.findViewById(R.id.giroPrivacyCheckBox)).setChecked(true);
        form.findViewById(R.id.continueButton).performClick();
        Activity oneStep = open(waitForNextStarted("the one-step-away screen"));
        // The custom tab needs a browser installed. The check below expects the tab's Intent to
        // name this package.
        android.content.pm.PackageInfo chrome = new android.content.pm.PackageInfo(); // the device's browser
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new android.content.pm.ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        chrome.applicationInfo.enabled = true;
        org.robolectric.Shadows.shadowOf(app().getPackageManager()).installPackage(chrome);
        oneStep.findViewById(R.id.continue_btn).performClick();
        Intent tab = nextStarted();
        // Three checks: the browser package, the VIEW action, and a URL under the backend's bank
        // path.
        if (!"com.android.chrome".equals(tab.getPackage()) || !Intent.ACTION_VIEW.equals(tab.getAction())
                || !tab.getDataString().startsWith(backend().url() + "/api/giropay/bank/")) {
            throw new AssertionError("the bank's page was not opened in the browser: " + tab);
        }
        java.net.HttpURLConnection bank = (java.net.HttpURLConnection) new java.net.URL(tab.getDataString()).openConnection();
        // Redirects are not followed. The Location of the 302 is the app's return link, which only
        // the app's Intent filter can take.
        bank.setInstanceFollowRedirects(false);
        // getResponseCode() sends the request.
        if (bank.getResponseCode() != 302) {
            throw new AssertionError("the bank refused: " + bank.getResponseCode());
        }
        Intent back = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(bank.getHeaderField("Location")));
        // The link is resolved through the manifest's Intent filters, as the browser's redirect
        // would be.
        android.content.pm.ActivityInfo handler = app().getPackageManager().resolveActivity(back, 0).activityInfo;
        back.setClassName(handler.packageName, handler.name); // the activity whose filter takes the app's return link
        open(back);
        return waitForNextStarted("the giropay result screen");
    }

    /** Enters and confirms a new PIN on the PIN entry screen. */
    public static void setUpPin(Activity pinEntry) {
        int[] fields = {R.id.security_pin_entry_code1, R.id.security_pin_entry_code2,
                R.id.security_pin_entry_code3, R.id.security_pin_entry_code4};
        // The same four-field entry as FuellingSteps.enterPin, with PIN.
        for (int i = 0; i < 4; i++) {
            ((EditText) pinEntry.findViewById(fields[i])).setText(PIN.substring(i, i + 1));
        }
        pinEntry.findViewById(R.id.security_pin_entry_continue_btn).performClick();
        // The app answers the set-up with an alert. OK on it must finish the PIN entry screen.
        waitUntil("the PIN set-up answer", () -> alert() != null);
        tapOk();
        if (!pinEntry.isFinishing()) {
            throw new AssertionError("the PIN was not set up");
        }
    }

    /** Fills the add-card form and taps "done"; returns the success screen, or null when the app stayed on the form. */
    public static Activity submitCard(MplAddPaymentCardActivity form, String number, String expiry, String code) {
        fill(form, number, expiry, code);
        form.findViewById(R.id.payment_done_btn).performClick();
        Intent[] next = new Intent[1];
        // Three endings: a new screen (added), an alert (refused), or the form closing.
        waitUntil("the add-card answer", () -> (next[0] = nextStarted()) != null || alert() != null || form.isFinishing());
        // A form that finished without starting a screen also gives null.
        return next[0] == null ? null : open(next[0]);
    }

    /** Types the card into the form and gives the consent to store it (Germany asks for it). */
    public static void fill(MplAddPaymentCardActivity form, String number, String expiry, String code) {
        ((EditText) form.findViewById(R.id.payment_cardno_et)).setText(number);
        ((EditText) form.findViewById(R.id.payment_name_et)).setText("Ann Example");
        ((EditText) form.findViewById(R.id.payment_expdate_et)).setText(expiry);
        ((EditText) form.findViewById(R.id.payment_security_code_et)).setText(code);
        ((android.widget.CheckBox) form.findViewById(R.id.card_consent_checkBox)).setChecked(true);
    }

    /** More tab → "Account": the account screen with its payment methods loaded. */
    public static void openAccount(MplBaseActivity shell) {
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        android.widget.ListView menu = shell.findViewById(R.id.extra_menu_list_view);
        String account = shell.getString(R.string.menu_account);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (account.equalsIgnoreCase(((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                // With a null view, the listener gets only the position and id, both i.
                menu.performItemClick(null, i, i);
                waitUntil("the account's payment methods", () -> {
                    RecyclerView cards = shell.findViewById(R.id.account_card_list);
                    return cards != null && cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0;
                });
                return;
            }
        }
        throw new AssertionError("no Account row in the more menu");
    }

    /** The alert the app shows now, or null. */
    public static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts. The latest dialog may be one already dismissed.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String alertMessage() {
        AlertDialog alert = alert();
        // Gives null when no alert shows or it has no message view.
        TextView message = alert == null ? null : alert.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static void tapOk() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the dialog hands the click on through its handler
    }

    /** Whether the app shows its progress dialog (it waits for the backend). */
    public static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any showing dialog that is not an alert is taken for the progress dialog.
        return dialog != null && dialog.isShowing() && !(dialog instanceof AlertDialog);
    }
}
