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

/** The payment-method jobs (J31–J40) through the app's own screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private String email;

    /** A new user, registered and logged in through the app's screens. */
    private MplBaseActivity loggedIn() {
        Session session = Session.registerAndLogin();
        email = session.email;
        return session.shell;
    }

    /** J32: the chooser lists the saved card and offers card, PayPal and Google Pay (giropay's flag is off). */
    @Test
    public void j32_chooserListsSavedAndOfferedMethods() {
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

    /** J33: a card typed into the add-card form is tokenised, stored as the default and the success screen shown. */
    @Test
    public void j33_addCardThroughTheForm() {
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

    /** J34: the account's card row opens the edit screen; the holder's name is changed, then the card deleted. */
    @Test
    public void j34_editAndDeleteACard() {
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

    /** J35: with two cards, the account's "choose default" picker makes the second one the default. */
    @Test
    public void j35_chooseTheDefaultPaymentMethod() {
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
}
