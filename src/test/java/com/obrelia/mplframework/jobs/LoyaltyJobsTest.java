/*
 * Drives the loyalty-card screens end to end under Robolectric. Each test registers a fresh user
 * through Session, moves through the screens by clicking their views, and checks both the UI and
 * the card numbers the backend holds, using loyaltyNumbers. Activities the app starts are taken
 * with waitForNextStarted and opened by the test. Their results are passed back to the starting
 * activity by hand with ShadowActivity.receiveResult, because Robolectric only records a started
 * Intent. dialogAfter needs the dialog captured before the action that shows the new one, and
 * openDcEntryFromAccount and openMenu need a shell that is already logged in.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplOffersActivity;
import com.obrelia.mplframework.model.navigationdrawer.DataModel;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.standin.camera.ScanStandIn;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The loyalty jobs: DeutschlandCard, club cards, offers, redemption. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

    /** A logged-in user links a DeutschlandCard from the account screen and removes it. */
    @Test
    public void deutschlandCardAddedFromAccountAndDeleted() {
        // loyaltyNumbers reads cards by this session's email, so every backend check below only
        // sees this user's cards.
        Session user = Session.registerAndLogin();
        MplBaseActivity shell = user.shell;
        // The intro's Intent is kept because the entry's result has to be handed to the shell
        // under the request that started the intro.
        Intent introIntent = openDcEntryFromAccount(shell);
        Activity entry = open(waitForNextStarted("the card entry"));
        // The three fields together make the 13-digit number 3083012345678, and that joined number
        // is what the backend is expected to list.
        typeDcNumber(entry, "3083", "0123", "45678");
        // The entry finishes only after the backend accepts the card, so finishing is the signal
        // that the link request has ended.
        waitUntil("the card added", entry::isFinishing);
        ShadowActivity result = shadowOf(entry);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // loyaltyNumbers prints a List, so one card reads "[3083012345678]" and no card reads
        // "[]".
        assertEquals("[3083012345678]", loyaltyNumbers(user.email));
        // This plays back the entry's result as the answer to the intro request, which is how the
        // account screen learns to reload its card list.
        shadowOf(shell).receiveResult(introIntent, result.getResultCode(), result.getResultIntent());

        RecyclerView cards = shell.findViewById(R.id.account_clubcard_list);
        // The adapter is checked for null first because the list view exists before the account
        // data has arrived.
        waitUntil("the card listed", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        // Robolectric runs no layout pass here, so the list is measured and laid out by hand;
        // otherwise it has no child rows and getChildAt(0) returns null.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        // The current dialog is captured first so dialogAfter waits for a newer dialog rather than
        // returning an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        cards.getChildAt(0).findViewById(R.id.item_edit).performClick();
        AlertDialog confirm = (AlertDialog) dialogAfter(before);
        // Confirming starts the removal. The result message is the next dialog after this
        // confirmation, not after the first captured one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Your loyalty card has been removed.", message(dialogAfter(confirm)));
        assertEquals("[]", loyaltyNumbers(user.email));
    }

    /**
     * The card entry refuses an empty number itself; a number the backend refuses
     * (too short) shows the backend's reason, links nothing and keeps the entry open.
     */
    @Test
    public void deutschlandCardEntryRefusals() {
        // A fresh user has no loyalty cards, so "[]" at the end shows the refused number was not
        // stored.
        Session user = Session.registerAndLogin();
        openDcEntryFromAccount(user.shell);
        Activity entry = open(waitForNextStarted("the card entry"));
        TextView error = entry.findViewById(R.id.payment_card_validation_txt);
        // All three fields empty: the screen itself writes the no-entry error into the validation
        // text, without a backend answer.
        typeDcNumber(entry, "", "", "");
        assertEquals(entry.getString(R.string.add_loyalty_noEntry_error_message), error.getText().toString());
        advance(Duration.ofSeconds(4));
        // These parts join to "30831", five digits. The screen lets them through, and the backend
        // refuses them as too short.
        typeDcNumber(entry, "30", "83", "1");
        // The expected text is a literal rather than a string resource, which shows that the
        // backend's own reason is put into the same validation view.
        waitUntil("the refusal", () -> "The DeutschlandCard number is not valid.".equals(error.getText().toString()));
        assertTrue(!entry.isFinishing());
        assertEquals("[]", loyaltyNumbers(user.email));
    }

    /** Opens the DeutschlandCard intro from the account screen, taps "get started"; the intro's Intent. */
    static Intent openDcEntryFromAccount(MplBaseActivity shell) {
        // openMenu picks the menu entry whose label matches the account string resource.
        openMenu(shell, R.string.menu_account);
        // The add-card view is found only once the account screen is shown, so its presence is the
        // readiness check before clicking it.
        waitUntil("the account screen", () -> shell.findViewById(R.id.account_add_clubcard) != null);
        shell.findViewById(R.id.account_add_clubcard).performClick();
        // The intro is opened only to tap "get started". That tap starts the entry screen, which
        // the callers then take with waitForNextStarted.
        Intent introIntent = waitForNextStarted("the DeutschlandCard intro");
        open(introIntent).findViewById(R.id.get_started_btn).performClick();
        return introIntent;
    }

    /**
     * A club card is scanned on the add-loyalty screen, opened from the offers screen's "add
     * club card"; the offers screen then shows the card. Nothing in this build opens the offers
     * screen (MplDashboardFragmentController.launchOffersScreen has no caller), so it starts from
     * its own screen.
     */
    @Test
    public void clubCardScannedFromOffersScreen() {
        MplBaseActivity shell = Session.registerAndLogin().shell;
        // The offers activity is started with an Intent built from the shell, so it runs as a
        // child of the logged-in session.
        MplOffersActivity offers = open(new Intent(shell, MplOffersActivity.class));
        TextView addCard = offers.findViewById(R.id.add_clubcard_card_txt);
        waitUntil("the offers", addCard::hasOnClickListeners); // the layout shows the button before the answer
        addCard.performClick();
        Intent addIntent = waitForNextStarted("the add-loyalty screen");
        Activity add = open(addIntent);
        // Tapping the scan area asks for a permission first; answerPermissions(add, true) grants
        // it, and only then is the scanner started.
        add.findViewById(R.id.add_loyalty_scan_lyt).performClick();
        answerPermissions(add, true);
        Intent scanIntent = waitForNextStarted("the scanner");
        Activity scanner = open(scanIntent);
        // ScanStandIn.show has to report true with this number before the scanner's result code
        // and Intent are read.
        assertTrue(ScanStandIn.show("6340040123456789"));
        // The scanner's result goes to the add screen under the scan Intent, and the add screen
        // copies the scanned number into its entry field unchanged.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("6340040123456789", ((EditText) add.findViewById(R.id.add_loyalty_entry_edit)).getText().toString());

        // The dialog is captured before "done" so the success dialog is told apart from the
        // progress or permission dialogs shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.add_loyalty_done_btn).performClick();
        Dialog added = dialogAfter(before);
        assertEquals("Your loyalty card has been added.", message(added));
        ((AlertDialog) added).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping OK on the success dialog finishes the add screen with a result that the offers
        // screen needs in order to reload.
        waitUntil("the add-loyalty screen closed", add::isFinishing);
        shadowOf(offers).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        TextView cardInfo = offers.findViewById(R.id.clubcard_info_text_view);
        // The card info line is shown only once the reloaded offers include a card, so visibility
        // is the wait condition.
        waitUntil("the card on the offers screen", () -> cardInfo.getVisibility() == android.view.View.VISIBLE);
        // The card is shown masked: "6340040123456789" ends up as text ending "****6789", the last
        // four digits.
        assertTrue(cardInfo.getText().toString().endsWith("****6789"));
        // with a card the screen lists the DeutschlandCard offers
        android.widget.ExpandableListView list = offers.findViewById(R.id.loyalty_offers_point_list_view);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * The dashboard's offers tile opens the station offer pages the profile names; the offers
     * screen (started from its own screen, as for adding a club card) lists the DeutschlandCard teaser for a user
     * without a card. The offer pages themselves are the backend's web pages.
     */
    @Test
    public void offerPagesFromDashboardAndOffersList() {
        MplBaseActivity shell = Session.registerAndLogin().shell;
        // The dashboard tile starts the page viewer directly, with the page URLs in an extra.
        shell.findViewById(R.id.dashboard_offers_lyt).performClick();
        Intent pagesIntent = waitForNextStarted("the station offers");
        java.util.List<String> urls = pagesIntent.getStringArrayListExtra("OFFERS_URL");
        // The first URL is built on the backend's base URL, so the assertion pins both the host
        // and the path for the E10 offer page.
        assertEquals(backend().url() + "/styleguideresources/html/GERMANY/offer-DC-OFFER-E10.html", urls.get(0));
        Activity pages = open(pagesIntent);
        android.webkit.WebView first = pages.findViewById(R.id.offers1_webview);
        // The first web view has to have loaded exactly the first URL from the extra.
        assertEquals(urls.get(0), shadowOf(first).getLastLoadedUrl());

        MplOffersActivity offers = open(new Intent(shell, MplOffersActivity.class));
        android.widget.ExpandableListView teaser = offers.findViewById(R.id.nonloyalty_offers_point_list_view);
        // A user without a card gets the teaser list, with exactly one group. The null check
        // covers the time before the offers answer arrives.
        waitUntil("the offers", () -> teaser.getExpandableListAdapter() != null
                && teaser.getExpandableListAdapter().getGroupCount() == 1);
        // Without a card, the add-club-card button stays visible.
        assertEquals(android.view.View.VISIBLE, offers.findViewById(R.id.add_clubcard_card_txt).getVisibility());
    }

    /** Back from adding a card, the user leaves the offers screen while they reload: the reload still ends. */
    @Test
    public void offersReloadedWhileTheScreenIsStoppedStillEnd() {
        MplBaseActivity shell = Session.registerAndLogin().shell;
        // An ActivityController is used so the same screen can be paused and stopped later, while
        // the reload it started is still running.
        org.robolectric.android.controller.ActivityController<MplOffersActivity> offers = org.robolectric.Robolectric
                .buildActivity(MplOffersActivity.class, new Intent(shell, MplOffersActivity.class)).setup();
        TextView addCard = offers.get().findViewById(R.id.add_clubcard_card_txt);
        waitUntil("the offers", addCard::hasOnClickListeners);
        addCard.performClick();
        // A RESULT_OK with no data Intent is enough to make the offers screen reload.
        shadowOf(offers.get()).receiveResult(waitForNextStarted("the add-loyalty screen"), Activity.RESULT_OK, null);
        // The screen is paused and stopped right after the reload starts, before its answer
        // arrives.
        offers.pause().stop();
        // PaymentSteps.busy turning false means the reload's progress ended even though the screen
        // was stopped.
        waitUntil("the offers reloaded", () -> !com.obrelia.testsupport.PaymentSteps.busy());
    }

    /**
     * Trumf is off in this build (SdkConfig.trumfSupported=false, a Norway job), so the intro
     * starts from its own screen with the Intent the dashboard would send. The Trumf login page is
     * a host that isn't rebuilt: the test stops at it and hands the app the redirect that page
     * makes after a login, carrying the card's code; the app links the card with the backend.
     */
    @Test
    public void trumfCardLinkedAfterTheLoginPage() {
        Session user = Session.registerAndLogin();
        // The intro is started with an Intent built from the logged-in shell, like the other
        // screens opened directly.
        Activity intro = open(new Intent(user.shell, com.obrelia.mplframework.activity.TrumfIntroActivity.class));
        intro.findViewById(R.id.add_trumf_button).performClick();
        Intent loginIntent = waitForNextStarted("the Trumf login");
        Activity login = open(loginIntent);
        android.webkit.WebView page = login.findViewById(R.id.trumf_login_webview);
        // The login web view must first load the URL from the trumf_login_url resource.
        assertEquals(login.getString(R.string.trumf_login_url), shadowOf(page).getLastLoadedUrl());
        // Calling the WebViewClient directly plays the page's redirect to the redirect base URL.
        // The app takes the code parameter, 70012345678, as the card number it links.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                login.getString(R.string.loyalty_redirect_base_url) + "?code=70012345678");
        // The login screen finishes only after the backend link answers.
        waitUntil("the card linked", login::isFinishing);
        assertEquals("[70012345678]", loyaltyNumbers(user.email));
        Dialog before = ShadowDialog.getLatestDialog();
        // Handing the login result back to the intro makes it show the success dialog, which is
        // why the dialog is captured first.
        shadowOf(intro).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(intro.getString(R.string.trumf_add_card_success_message), message(dialogAfter(before)));
    }

    /**
     * The Nectar card screen belongs to the UK product; in this build nothing opens it, so it
     * starts from its own screen with the Intent the account screen sends there. An empty entry is
     * refused on the screen; a typed card goes to the backend with the Nectar prefix.
     */
    @Test
    public void nectarCardTypedAndAdded() {
        // a new user in the profile-completion programme: the dashboard marks an existing customer
        String email = "user" + System.nanoTime() + "@mail.example";
        // The email is put in the profile-completion programme before registering, so the
        // dashboard marks the user as an existing customer.
        backend().offerProfileCompletion(email);
        Activity verification = open(Session.register(startAsReturningUser(), email));
        // Opening the link from the last mail sent to this address completes the mail step of
        // registration.
        Session.openLink(Session.lastMailTo(email));
        Session.skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell"));
        // The screen's later branch reads the EXISTING_CUSTOMER preference, so the test waits for
        // the dashboard to set it before opening the screen.
        waitUntil("the dashboard's profile state", () -> PreferenceUtil.instance().getBooleanParam("EXISTING_CUSTOMER"));
        // These extras copy the account screen's Intent. REQUEST_CODE 124 and the from-account and
        // profile flags choose the branch that goes straight to the success screen.
        Intent intent = new Intent(shell, com.obrelia.mplframework.activity.MplNectarCardActivity.class)
                .putExtra("skip_paypal_inter_screen", true).putExtra("from_account_screen", true)
                .putExtra("FROM_PROFILE_SCREEN", true).putExtra("First_card", true).putExtra("REQUEST_CODE", 124);
        Activity nectar = open(intent);
        // Tapping "done" with the field empty shows the alert text in the validation view and
        // sends nothing.
        nectar.findViewById(R.id.add_loyalty_done_btn).performClick();
        assertEquals(nectar.getString(R.string.nectar_empty_field_alert_txt),
                ((TextView) nectar.findViewById(R.id.loyalty_cardno_validation_txt)).getText().toString());

        ((EditText) nectar.findViewById(R.id.add_loyalty_entry_edit)).setText("12345678901");
        // 11 typed digits get the prefix 98263000, so the backend stores "98263000" +
        // "12345678901" = "9826300012345678901".
        nectar.findViewById(R.id.add_loyalty_done_btn).performClick();
        // an existing customer coming from the profile tasks goes straight on to the success screen
        Intent next = waitForNextStarted("the success screen");
        assertEquals(com.obrelia.mplframework.activity.MplPayPalSuccessfullyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(nectar.isFinishing());
        assertEquals("[9826300012345678901]", loyaltyNumbers(email));
    }

    /** The loyalty card numbers the backend holds for this user. */
    static String loyaltyNumbers(String email) {
        // Only LOYALTY accounts count, so payment cards on the same user are left out. A card
        // without accountType or cardNumber would throw a NullPointerException, because Gson's get
        // returns null for a missing member.
        return backend().cardsOf(email).stream().filter(c -> "LOYALTY".equals(c.get("accountType").getAsString()))
                .map(c -> c.get("cardNumber").getAsString()).collect(java.util.stream.Collectors.toList()).toString();
    }

    /**
     * Taps the overflow action and then clicks every row whose DataModel name equals the given
     * string resource, ignoring case. No match clicks nothing.
     */
    static void openMenu(MplBaseActivity shell, int name) {
        shell.findViewById(R.id.action_more).performClick();
        // The one-second advance lets the menu list fill before its adapter is read; the second
        // advance lets the chosen screen open.
        advance(Duration.ofSeconds(1));
        ListView list = shell.findViewById(R.id.extra_menu_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shell.getString(name).equalsIgnoreCase(((DataModel) list.getAdapter().getItem(i)).getName())) {
                // performItemClick is given no view, and the row index is passed as both the
                // position and the id.
                list.performItemClick(null, i, i);
            }
        }
        advance(Duration.ofSeconds(1));
    }

    /**
     * Needs at least three parts: fewer throws ArrayIndexOutOfBoundsException, and any beyond the
     * third are ignored. The tap on paypal_get_started is the entry's submit.
     */
    static void typeDcNumber(Activity entry, String... parts) {
        int[] ids = {R.id.dc_card_edit_text_1, R.id.dc_card_edit_text_2, R.id.dc_card_edit_text_3};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) entry.findViewById(ids[i])).setText(parts[i]);
        }
        entry.findViewById(R.id.paypal_get_started).performClick();
    }

    /** The next dialog the app shows after the given one (the app's progress dialog aside). */
    static Dialog dialogAfter(Dialog before) {
        // A one-element array holds the found dialog, because the lambda cannot assign a local
        // variable.
        Dialog[] d = new Dialog[1];
        // Accepts only a showing dialog that is not the given one and not a CustomProgressDialog,
        // so a progress spinner shown in between is skipped.
        waitUntil("a dialog", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0] != before
                && d[0].isShowing() && !(d[0] instanceof com.obrelia.mplframework.utils.CustomProgressDialog));
        return d[0];
    }

    /**
     * Reads the standard message view. A dialog without one yields the string "null", which then
     * fails the callers' text comparisons.
     */
    static String message(Dialog d) {
        TextView text = d.findViewById(android.R.id.message);
        return String.valueOf(text == null ? null : text.getText());
    }
}
