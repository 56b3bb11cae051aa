/*
 * Robolectric tests that drive the app's service screens end to end and check both what the
 * screens show and what the backend reached through backend() recorded. Each test starts a user
 * with Session.registerAndLogin or startAsReturningUser, moves through the shell's bottom
 * navigation and lists by tapping views, catches each Intent the app starts with nextStarted or
 * waitForNextStarted, and opens it with open to continue on the next screen. Where one screen
 * waits for another's result, the test passes that result back by hand with receiveResult. Shared
 * state that a test changes, such as the backend config, FileProvider's cached folders,
 * preferences and the trigger database, is reset or set before use. The private helpers at the end
 * hold the steps the tests share.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddFundActivity;
import com.obrelia.mplframework.activity.MplAddNoteActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplCarWashActivity;
import com.obrelia.mplframework.activity.MplFacebookShareWebViewActivity;
import com.obrelia.mplframework.activity.MplFAQCategoryActivity;
import com.obrelia.mplframework.activity.MplFaqsActivity;
import com.obrelia.mplframework.activity.MplFullReceiptActivity;
import com.obrelia.mplframework.activity.MplGiftCardFundUpdateActivity;
import com.obrelia.mplframework.activity.MplMergeFundsActivity;
import com.obrelia.mplframework.activity.MplMoreFeedbackActivity;
import com.obrelia.mplframework.activity.MplNotificationPermissionActivity;
import com.obrelia.mplframework.activity.MplQuickWashActivity;
import com.obrelia.mplframework.activity.MplSettingActivity;
import com.obrelia.mplframework.activity.MplSurveyThankActivity;
import com.obrelia.mplframework.activity.MplThankYouActivity;
import com.obrelia.mplframework.fcm.FCMListenerService;
import com.obrelia.mplframework.fragments.MplReferAFriendFragment;
import com.obrelia.mplframework.fragments.MplTransactionHistoryFragment;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.PaymentSteps;
import com.obrelia.testsupport.Session;
import com.pridalia.sdk.android.mwiseevents.persistance.MWiseDatabase;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MwiseRoomDAO;
import com.pridalia.sdk.android.mwiseevents.service.DbUpdateJobService;
import com.pridalia.sdk.android.mwiseevents.utils.MwiseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of the services area: transaction history and receipts, help and FAQ, refer a friend, survey,
 * social share, products pages, more menu, push notifications, car wash codes, gift cards and the
 * mobile events' trigger sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    // ---- more menu ----

    @Test
    public void moreMenuListsItsEntriesAndOpensSettings() {
        // moreMenu lays the list out first, because a ListView makes no child rows until it is
        // measured and laid out; the list comparison checks the rows' order as well as their
        // names.
        MplBaseActivity shell = moreMenu();
        assertEquals(List.of("Account", "Settings", "Product information", "Help"), menuRows(shell));
        // tapMenuRow waits a second after the click, so the shell has already started the settings
        // screen when nextStarted reads it.
        tapMenuRow(shell, "Settings");
        assertEquals(MplSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Same menu as in the test above, but with the config flag on the menu gains a row that mails
     * the app's log file.
     */
    @Test
    public void servedShareLogsFlagMailsTheLogFile() {
        // The flag goes into the backend config before the session starts; the finally block
        // resets the config so the following tests see the default again.
        backend().setConfig("featureFlags", "shareLogs", "true");
        // Cleared before the share so the shared file's URI is built against this test's folders,
        // and cleared again in finally so no later test inherits them.
        forgetFileProviderRoots();
        try {
            Session user = Session.registerAndLogin();
            MplBaseActivity shell = user.shell;
            // The bottom bar is switched directly, and the one-second advance lets the fragment
            // change finish before the list is laid out and read.
            shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
            advance(Duration.ofSeconds(1));
            laidOut(shell.findViewById(R.id.extra_menu_list_view));
            // With the flag on, "Share logs" comes fifth, after the four rows the plain menu
            // shows.
            assertEquals(List.of("Account", "Settings", "Product information", "Help", "Share logs"), menuRows(shell));
            tapMenuRow(shell, "Share logs");
            Intent mail = nextStarted();
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            // The user's own address is the first recipient, followed by the two configured log
            // recipients, in this order.
            assertEquals(List.of(user.email, "log.recipient.one@mail.example", "log.recipient.two@mail.example"),
                    List.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
            // the app's log file, through the manifest's FileProvider, readable by the mail app
            android.net.Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
            // The authority and the "external_cache" path segment come from the manifest's
            // FileProvider setup; the file is always named logcat.txt.
            assertEquals("content://com.obrelia.esso_germany.provider/external_cache/logcat.txt", String.valueOf(log));
            // Without this flag the receiving mail app could not open the content URI.
            assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Querying through the content resolver checks that the URI resolves to a real file:
            // FileProvider answers with the OpenableColumns display name and size, and the size
            // must be above zero.
            try (android.database.Cursor file = app().getContentResolver().query(log, null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals("logcat.txt", file.getString(file.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
                assertTrue(file.getLong(file.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0);
            }
        } finally {
            // Runs even when an assertion fails, so a failed run still resets the config.
            backend().resetConfig();
            forgetFileProviderRoots();
        }
    }

    /**
     * FileProvider keeps the folders it resolved once per process, and each test has folders of its
     * own: what the app shares must be resolved against this test's.
     */
    private static void forgetFileProviderRoots() {
        // The cache is a private static field, so it is reached by reflection and cleared in
        // place; the null argument to get reads the static value.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, for example a missing field, is turned into an unchecked
            // exception that fails the calling test.
            throw new IllegalStateException(e);
        }
    }

    // ---- products & information ----

    @Test
    public void productInformationShowsTheProductPage() throws Exception {
        // From the more menu, "Product information" swaps the native view for a WebView that loads
        // the country's products page.
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Product information");
        WebView page = shell.findViewById(R.id.about_product);
        String url = shadowOf(page).getLastLoadedUrl();
        // The expected URL is the backend's base URL plus the fixed GERMANY products path, so this
        // test also confirms the app builds it from the configured backend.
        assertEquals(backend().url() + "/styleguideresources/html/GERMANY/products.html", url);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The native product view is hidden while the WebView is shown.
        assertEquals(View.GONE, shell.findViewById(R.id.product_information).getVisibility());
        assertEquals("Product information", ((TextView) shell.findViewById(R.id.header_text)).getText().toString());
        // The same URL is fetched directly to check that the backend really serves an HTML page
        // there, not only that the WebView was pointed at it.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream body = get.getInputStream()) {
            // getInputStream throws on an error status, so reaching this line already implies a
            // successful answer; the status is checked explicitly anyway.
            assertEquals(200, get.getResponseCode());
            assertTrue(new String(body.readAllBytes()).contains("<html"));
        }
    }

    // ---- help & FAQ ----

    @Test
    public void helpOpensTheFaqsOfACategory() {
        // Help shows a RecyclerView; laidOut binds its rows so helpRows can read them through
        // their view holders.
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Help");
        RecyclerView help = laidOut(shell.findViewById(R.id.help_section_list));
        assertEquals(List.of("App tutorial", "FAQs", "Email", "Chat", "Videos"), helpRows(help));
        tapHelpRow(help, "FAQs");
        // The FAQ categories load asynchronously, so the test waits for a non-empty adapter and
        // then lays the list out again so row 0 has a bound holder.
        MplFAQCategoryActivity categories = open(nextStarted());
        RecyclerView list = categories.findViewById(R.id.faq_category_list);
        waitUntil("the FAQ categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_text_view);
        // The tapped category's name is kept because the FAQ screen uses it as its header.
        String category = first.getText().toString();
        first.performClick();
        MplFaqsActivity faqs = open(waitForNextStarted("the FAQs"));
        assertEquals(category, ((TextView) faqs.findViewById(R.id.header_text)).getText().toString());
        ExpandableListView questions = faqs.findViewById(R.id.categories);
        // More than one question group shows the FAQs were really loaded; expandGroup returns true
        // only when the group was collapsed before.
        assertTrue(questions.getExpandableListAdapter().getGroupCount() > 1);
        assertTrue(questions.expandGroup(0));
        // The first answer is built straight from the adapter with no convertView, so it can be
        // read without laying out the expanded list.
        String answer = ((TextView) questions.getExpandableListAdapter()
                .getChildView(0, 0, true, null, questions).findViewById(R.id.list_item_text_child)).getText().toString();
        // The length check only requires a non-trivial answer; the exact text depends on the FAQ
        // data.
        assertTrue(answer, answer.length() > 10);
    }

    /** The contact rows hand over to the mail app and the browser with the help addresses. */
    @Test
    public void helpContactRowsHandOverToMailAndBrowser() {
        // The contact rows open no screen of the app; each starts an Intent for another app, which
        // nextStarted captures.
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Help");
        RecyclerView help = laidOut(shell.findViewById(R.id.help_section_list));
        tapHelpRow(help, "Email");
        Intent mail = nextStarted();
        // The Email row sends a mail Intent addressed to the help mailbox as its first recipient.
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The Chat row opens the chat page in the browser with a VIEW Intent.
        tapHelpRow(help, "Chat");
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://chat.example.com/", chat.getDataString());
    }

    // ---- refer a friend (flag referAFriendEnabled off: the fragment is put in the shell as the more menu does) ----

    @Test
    public void referAFriendSharesTheAppLinkAfterConsent() {
        // Without functional consent, the share button first shows the consent dialog; accepting
        // stores the consent and only then shares.
        MplBaseActivity shell = referAFriend(false);
        shell.findViewById(R.id.referal_btn).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.accept_button).performClick();
        // Accepting stores the FUNCTIONAL flag as true in preferences, which is what lets the next
        // share skip the dialog.
        assertTrue(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        // The share text is wrapped in a system chooser, so the plain-text Intent sits in the
        // chooser's EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text ends with the app's Play Store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.obrelia.esso_germany"));
        // The consent dialog is closed once the share has started.
        assertTrue(!consent.isShowing());
    }

    /** Declining the consent leaves the screen without sharing; with consent given, sharing asks no more. */
    @Test
    public void referAFriendConsentRules() {
        // Declining must neither store consent nor share anything, and it closes the
        // refer-a-friend screen.
        MplBaseActivity shell = referAFriend(false);
        shell.findViewById(R.id.referal_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.decline_text_view).performClick();
        // The second lets the removal of the fragment go through before the fragment manager is
        // checked.
        advance(Duration.ofSeconds(1));
        assertTrue(!PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        assertEquals(null, shell.getSupportFragmentManager().findFragmentByTag("MplReferAFriendFragment"));
        // A fresh screen for a user who has already consented.
        shell = referAFriend(true);
        // The latest dialog is noted before the tap; if it is unchanged afterwards, the tap opened
        // no new consent dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        shell.findViewById(R.id.referal_btn).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    // ---- full receipt, receipt note, VAT receipt PDF ----

    @Test
    public void fullReceiptTakesANoteAndOpensTheVatPdf() throws Exception {
        // One finished transaction of 40 for this user, so the history has a row to open.
        Session user = Session.registerAndLogin();
        backend().finishedTransaction(user.email, 40);
        MplFullReceiptActivity receipt = fullReceipt(history(user));
        assertEquals("Station Berlin Mitte", text(receipt, R.id.full_receipt_siteName));
        assertEquals("Pump 1", text(receipt, R.id.full_receipt_pump_number));
        // 22.87 L at 1.749 EUR per litre gives 39.9996, shown as the 40 paid; the receipt's cost
        // uses a decimal comma, unlike the history rows.
        assertEquals("22.87 L - 1.749 EUR/LITRE", text(receipt, R.id.full_receipt_fuel_litre));
        assertEquals("40,00 EUR", text(receipt, R.id.full_receipt_cost));
        // the note
        receipt.findViewById(R.id.full_receipt_add_note).performClick();
        // The note Intent is kept, because the receipt screen gets the saved note back as the
        // result of this very request.
        Intent noteIntent = nextStarted();
        MplAddNoteActivity note = open(noteIntent);
        ((EditText) note.findViewById(R.id.add_note_et)).setText("Company car");
        note.findViewById(R.id.add_note_save_btn).performClick();
        // Saving shows a confirmation alert; the note screen closes only after its OK is tapped.
        alertSaying("Your note has been saved.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the note screen closed", note::isFinishing);
        // The note screen's result code and data are passed to the receipt as the system would, so
        // the receipt shows the note without reloading.
        shadowOf(receipt).receiveResult(noteIntent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("Company car", text(receipt, R.id.note_details));
        // the VAT receipt, in the phone's PDF viewer
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse("content://x/y.pdf"), "application/pdf");
        android.content.ComponentName viewer = new android.content.ComponentName("com.example.pdf", "com.example.pdf.View");
        // A viewer activity is registered with the package manager, so the app's PDF Intent
        // resolves to it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        android.content.IntentFilter pdf = filter(view);
        pdf.addDataScheme("content");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        receipt.findViewById(R.id.vat_receipt_status).performClick();
        Intent shown = waitForNextStarted("the PDF viewer");
        assertEquals("application/pdf", shown.getType());
        // the file the viewer is handed, from the app's cache
        byte[] pdfFile = java.nio.file.Files.readAllBytes(new java.io.File(receipt.getCacheDir(), shown.getData().getLastPathSegment()).toPath());
        // A PDF file starts with "%PDF"; a file shorter than five bytes would throw here and fail
        // the test.
        assertTrue(new String(pdfFile, 0, 5).startsWith("%PDF"));
        // the note is kept on the backend: the receipt opened again from the history shows it
        receipt.finish();
        user.shell.getBottomNavigationView().setSelectedItemId(R.id.action_fuel);
        advance(Duration.ofSeconds(1));
        assertEquals("Company car", text(fullReceipt(history(user)), R.id.note_details));
    }

    /** An empty note is refused on the screen, without a call. */
    @Test
    public void emptyNoteIsRefused() {
        // A note of only spaces is treated as empty: the app shows its alert and stays open
        // without sending anything.
        Session user = Session.registerAndLogin();
        backend().finishedTransaction(user.email, 30);
        fullReceipt(history(user)).findViewById(R.id.full_receipt_add_note).performClick();
        MplAddNoteActivity note = open(nextStarted());
        ((EditText) note.findViewById(R.id.add_note_et)).setText("  ");
        note.findViewById(R.id.add_note_save_btn).performClick();
        alertSaying("Please write a note.");
        assertTrue(!note.isFinishing());
    }

    // ---- car wash codes (flag carWashEnabled off and no screen starts it: opened with the Intent the dashboard would send) ----

    @Test
    public void carWashCodeIsShownAndMarkedUsed() {
        // carWashCode gives one code's JSON, which is wrapped in the washCodes array the dashboard
        // extra carries.
        Session user = Session.registerAndLogin();
        String code = backend().carWashCode(user.email);
        MplCarWashActivity wash = open(new Intent(user.shell, MplCarWashActivity.class)
                .putExtra("WASH_CODE_FROM_DASHBOARD", "{\"washCodes\":[" + code + "]}").putExtra("FROM_DASHBOARD", true));
        // The one code is active, so the expired list starts hidden.
        RecyclerView active = laidOut(wash.findViewById(R.id.car_wash_active_codes_list));
        assertEquals(1, active.getAdapter().getItemCount());
        assertEquals(View.GONE, wash.findViewById(R.id.car_wash_expired_code_list).getVisibility());
        active.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carWashChildItemLayout).performClick();
        Intent detailIntent = nextStarted();
        MplQuickWashActivity detail = open(detailIntent);
        // The detail screen shows the code's number and its station.
        assertEquals("482913", text(detail, R.id.quick_wash_number));
        assertEquals("Station Berlin Mitte", text(detail, R.id.quick_wash_siteName));
        // Marking asks first with an explanation dialog; the code is only marked once its positive
        // button is tapped.
        detail.findViewById(R.id.quickWash_mark_button).performClick();
        // the first time, the app explains what marking does; the code is marked on OK
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the code marked used", detail::isFinishing);
        // The detail's result is passed back to the list screen, which then reloads its codes.
        shadowOf(wash).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // With its only code used, the expired list appears and the active list is hidden.
        waitUntil("the codes reloaded", () -> wash.findViewById(R.id.car_wash_expired_code_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, active.getVisibility());
        // Leaving with back after a change sets RESULT_OK for the screen that started the list.
        wash.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(wash).getResultCode());
    }

    // ---- gift cards (flag giftCardEnabled off and no screen starts it: opened as its caller would, with no extras) ----

    @Test
    public void giftCardsAreListedMergedAndOneIsDeleted() {
        // Two gift cards, of 25 and 10.5; the second's id is kept to find its row and its backend
        // entry.
        Session user = Session.registerAndLogin();
        backend().giftCard(user.email, 25);
        String second = backend().giftCard(user.email, 10.5);
        MplGiftCardFundUpdateActivity cards = open(new Intent(user.shell, MplGiftCardFundUpdateActivity.class));
        RecyclerView list = cards.findViewById(R.id.gift_card_list_view);
        // The cards load asynchronously; once both are in, the list is laid out so both rows have
        // bound holders.
        waitUntil("the gift cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        laidOut(list);
        // The first row shows the 25 card, with a dollar sign and two decimals.
        assertEquals("$25.00", rowText(list, 0, R.id.card_amount));
        // The second row shows the last four characters of its id, upper-cased, after four
        // asterisks.
        assertEquals("****" + second.substring(second.length() - 4).toUpperCase(), rowText(list, 1, R.id.card_number));
        // the second card's funds merged onto the first (Germany hides the merge button: the merge
        // screen opened with the Intent it sends), then the emptied card deleted
        MplMergeFundsActivity merge = open(new Intent(cards, MplMergeFundsActivity.class));
        // Source is the second card (one turn down), destination the first (no turn), so the 10.5
        // moves onto the 25.
        pickGiftCard(merge, R.id.source_card_lyt, 1);
        pickGiftCard(merge, R.id.dest_card_lyt, 0);
        merge.findViewById(R.id.merge_fund_btn).performClick();
        // The completion screen is opened, and its header button closes it.
        open(waitForNextStarted("the merge completed")).findViewById(R.id.header_right_txt).performClick();
        // Nothing resumes the gift card screen in this flow, so onResume is called by hand so it
        // reloads the cards.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
        // 25 + 10.5 = 35.50 on the first card, leaving 0.00 on the second.
        waitUntil("the merged funds", () -> "$35.50".equals(rowText(laidOut(list), 0, R.id.card_amount)));
        assertEquals("$0.00", rowText(list, 1, R.id.card_amount));
        // The header button switches the list into edit mode and, tapped again with a card
        // checked, asks to delete it.
        TextView edit = cards.findViewById(R.id.header_right_txt);
        edit.performClick();
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gift_card_checkBox).performClick();
        edit.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alertSaying("The card has been removed.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the gift cards reloaded", () -> list.getAdapter().getItemCount() == 1);
        // The backend keeps no card with the deleted id.
        assertEquals(List.of(), backend().cardsOf(user.email).stream().filter(c -> c.get("cardId").getAsString().equals(second)).toList());
    }

    /** Add fund (opened with the Intent the gift card screen sends): a lone decimal comma as the amount is refused. */
    @Test
    public void addFundRefusesAnAmountThatIsNoNumber() {
        // A payment card is added first so the add-fund screen has a card to fund from.
        Session user = Session.registerAndLogin();
        PaymentSteps.addCard(user.shell);
        String gift = backend().giftCard(user.email, 25);
        // The gift card's own backend entry, as JSON text, is what the gift card screen passes in
        // SELECTED_CARD_DETAILS.
        String card = backend().cardsOf(user.email).stream().filter(c -> gift.equals(c.get("cardId").getAsString())).findFirst().get().toString();
        MplAddFundActivity add = open(new Intent(user.shell, MplAddFundActivity.class).putExtra("SELECTED_CARD_DETAILS", card));
        // The funding card loads asynchronously; the masked number shows it has arrived.
        waitUntil("the funding card", () -> text(add, R.id.funding_card_number).startsWith("****"));
        ((EditText) add.findViewById(R.id.fund_amount)).setText(",");
        add.findViewById(R.id.add_fund_btn).performClick();
        assertEquals(add.getString(R.string.gift_card_select_error), PaymentSteps.alertMessage());
    }

    // ---- survey & feedback (flag surveyEnabled off: the survey opened with the Intent the help section's Feedback row sends) ----

    @Test
    public void lowRatingLeadsToTheFeedbackTheBackendKeeps() {
        // The survey is opened as the help section's Feedback row opens it.
        Session user = Session.registerAndLogin();
        Activity survey = survey(user);
        ((ViewGroup) survey.findViewById(R.id.ratingBar)).getChildAt(1).performClick();
        // A low rating leads to the detailed feedback screen and closes the survey.
        survey.findViewById(R.id.btnYes).performClick();
        MplMoreFeedbackActivity feedback = open(nextStarted());
        assertTrue(survey.isFinishing());
        RecyclerView questions = feedback.findViewById(R.id.detail_feedback_list);
        // The questions load asynchronously; the comment is entered only once they are shown.
        waitUntil("the survey questions", () -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        ((EditText) feedback.findViewById(R.id.edit_comment)).setText("The pump took long to release.");
        feedback.findViewById(R.id.edit_payment_done_btn).performClick();
        waitUntil("the feedback sent", feedback::isFinishing);
        // The backend keeps each feedback the user sends; the first is the one this test sent.
        String sent = backend().feedbackOf(user.email).get(0);
        // The sent feedback carries the comment, a question's text and the star rating as a
        // string.
        assertTrue(sent, sent.contains("The pump took long to release.") && sent.contains("Paying at the pump")
                && sent.contains("\"primaryRating\":\"2\""));
    }

    /** Four or five stars send the user to rate the app in the Play Store (the stop: the store is not in this build). */
    @Test
    public void highRatingOpensThePlayStore() {
        Activity survey = survey(Session.registerAndLogin());
        ((ViewGroup) survey.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        survey.findViewById(R.id.btnYes).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A high rating opens the app's store page with a market link instead of the feedback
        // screen.
        assertEquals("market://details?id=com.obrelia.esso_germany", store.getDataString());
    }

    // ---- social share after a transaction (flag enableSocialShare off: the screen opened with the Intent the
    // full receipt sends after the first fuelling; the stop: Facebook's share page is not in this build) ----

    @Test
    public void shareOnFacebookThenTheThankYouPage() {
        // The transaction count is passed as a string, "1", the first fuelling.
        Session user = Session.registerAndLogin();
        Activity share = open(new Intent(user.shell, MplNotificationPermissionActivity.class)
                .putExtra("SOCIAL_SHARE_AVAILABLE", true).putExtra("TRANSACTION_COUNT", "1"));
        // With sharing available, the screen opens its share sheet itself at start.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.facebook_share_btn).performClick();
        Intent facebook = nextStarted();
        assertEquals(MplFacebookShareWebViewActivity.class.getName(), facebook.getComponent().getClassName());
        // The Facebook web screen gets the share dialog URL with the app's id.
        assertTrue(facebook.getStringExtra("URL"), facebook.getStringExtra("URL").startsWith("https://www.facebook.com/dialog/share?app_id="));
        // An OK result from the Facebook screen leads to the thank-you page and closes the share
        // screen.
        shadowOf(share).receiveResult(facebook, Activity.RESULT_OK, new Intent());
        assertEquals(MplThankYouActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    // ---- push notifications (Firebase Cloud Messaging is the host: the test hands the service the message FCM would) ----

    @Test
    public void pushMessageShowsANotificationThatOpensTheApp() {
        // Each push test starts from a returning user's app.
        startAsReturningUser();
        // A message with a subject and a message posts one notification, with the subject as its
        // title.
        push(data("subject", "Vat Receipt", "message", "Your VAT receipt is ready."));
        Notification shown = onlyNotification();
        assertEquals("Vat Receipt", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your VAT receipt is ready.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the app's main shell, through the PendingIntent's saved
        // Intent.
        assertEquals(MplBaseActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // A "Vat Receipt" subject also sets the application's VAT receipt flag.
        assertTrue(FirstFuelApplication.getInstance().isVatReceiptAvailable());
    }

    /** A push needs a title and a body; the gcm JSON form is read from its second entry. */
    @Test
    public void pushMessageForms() {
        startAsReturningUser();
        // Without a subject there is no title, so nothing is posted.
        push(data("message", "No subject"));
        assertEquals(0, notifications().getAllNotifications().size());
        // The "default" key holds JSON whose GCM array is read at index 1; the empty first entry
        // is skipped.
        push(data("default", "{\"GCM\":[{},{\"notification\":{\"title\":\"Offer\",\"body\":\"Double points today\"}}]}"));
        Notification shown = onlyNotification();
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE));
        // The VAT receipt flag stays off for a title other than "Vat Receipt".
        assertTrue(!FirstFuelApplication.getInstance().isVatReceiptAvailable());
    }

    /** A push only posts its notification: no screen opens until the user taps it. */
    @Test
    public void pushMessageOpensNoScreenByItself() {
        startAsReturningUser();
        push(data("subject", "Offer", "message", "Double points today"));
        onlyNotification();
        // The message only posts a notification; no activity is started until the user taps it.
        assertEquals(null, nextStarted());
    }

    // ---- transaction history & e-mail receipts ----

    @Test
    public void historyListsTheReceiptsAndMailsTheSelectedOne() {
        // Two transactions, of 40 and then 25, give two history rows, newest first.
        Session user = Session.registerAndLogin();
        backend().finishedTransaction(user.email, 40);
        backend().finishedTransaction(user.email, 25);
        MplBaseActivity shell = history(user);
        RecyclerView list = shell.findViewById(R.id.transaction_history_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, shell.findViewById(R.id.empty_history_layout).getVisibility());
        // Row 0 is the later transaction and row 1 the one of 40; both rows name the same station.
        assertEquals("24.99 EUR", rowText(list, 0, R.id.history_price_tv));
        assertEquals("40.00 EUR", rowText(list, 1, R.id.history_price_tv));
        assertEquals("Station Berlin Mitte", rowText(list, 0, R.id.history_address_tv));
        TextView select = shell.findViewById(R.id.header_right_txt);
        assertEquals("Send receipt", select.getText().toString());
        // The header button switches the list into selection mode; the left count then works as
        // "send".
        select.performClick();
        // "send" with nothing selected: the fragment's alert, and no call
        TextView count = shell.findViewById(R.id.header_left_count_txt);
        count.performClick();
        // Sending with nothing selected shows this alert and makes no call to the backend.
        alertSaying("Please select a transaction.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send request as the backend logs it, built from the stored user id.
        String send = "PUT /api/consumers/" + PreferenceUtil.instance().getStringParam("USER_ID") + "/receipts/sendEmail";
        assertTrue(!backend().requests().contains(send));
        // Selecting row 1 picks the receipt of 40, and the count shows 1.
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.transaction_childItemLayout).performClick();
        assertEquals("1", count.getText().toString());
        count.performClick();
        // The mail arrives asynchronously, so the test waits for a mail whose subject starts "Your
        // receipts".
        waitUntil("the receipts mail", () -> !backend().mailsTo(user.email).stream().filter(m -> m.startsWith("Your receipts")).toList().isEmpty());
        assertTrue(backend().requests().contains(send));
        String mail = Session.lastMailTo(user.email);
        // Only the selected receipt is in the mail: 40.00 is in it and 24.99 is not.
        assertTrue(mail, mail.contains("40.00 EUR") && !mail.contains("24.99 EUR"));
        alertSaying("Your receipts have been sent.");
    }

    /** A user with no fuelling yet sees the empty history and no send button. */
    @Test
    public void historyWithoutReceiptsIsEmpty() {
        // With no transactions, history() stops waiting at the empty layout rather than at the
        // adapter.
        MplBaseActivity shell = history(Session.registerAndLogin());
        waitUntil("the empty history", () -> shell.findViewById(R.id.empty_history_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shell.findViewById(R.id.transaction_history_list).getVisibility());
        // With nothing to send, the send button is hidden.
        assertEquals(View.GONE, shell.findViewById(R.id.header_right_txt).getVisibility());
    }

    /** The app-transactions tab keeps the loaded receipts and their send button. */
    @Test
    public void appTransactionsTabKeepsTheReceiptsToSend() {
        Session user = Session.registerAndLogin();
        backend().finishedTransaction(user.email, 40);
        MplBaseActivity shell = history(user);
        // The app-transactions tab shows the receipts already loaded and keeps the send button.
        shell.findViewById(R.id.app_transcation).performClick();
        assertEquals(View.VISIBLE, shell.findViewById(R.id.header_right_txt).getVisibility());
        assertEquals(1, ((RecyclerView) shell.findViewById(R.id.transaction_history_list)).getAdapter().getItemCount());
    }

    /** A new FCM token is kept, and sent to the backend for a logged-in user. */
    @Test
    public void newPushTokenIsSentForALoggedInUser() {
        // A logged-in user is needed, since the token is sent only with a user id.
        Session.registerAndLogin();
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        // The new token is stored in preferences at once; the request that sends it runs
        // asynchronously.
        Robolectric.setupService(FCMListenerService.class).onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", PreferenceUtil.instance().getStringParam("FCM_TOKEN"));
        waitUntil("the token sent", () -> backend().requests().contains("POST /api/consumers/" + userId + "/devicetokens"));
    }

    /**
     * The app's start, with the config's mWise on, schedules the trigger sync; run as the
     * system runs the job, it stores the backend's triggers (each mobile-pay station's geofence).
     */
    @Test
    public void appStartSyncsTheMobileEventTriggers() {
        // The app's start schedules the sync job when the config turns mWise on.
        startAsReturningUser();
        android.app.job.JobInfo sync = app().getSystemService(android.app.job.JobScheduler.class)
                .getPendingJob(MwiseConstants.GET_JOB_ID);
        assertEquals(DbUpdateJobService.class.getName(), sync.getService().getClassName());
        // The job repeats once a day.
        assertEquals(Duration.ofDays(1).toMillis(), sync.getIntervalMillis());
        MwiseRoomDAO triggers = MWiseDatabase.getDBInstance(app()).getMWiseRoomDAO();
        // The database outlives a test within the same JVM, so old triggers are cleared before the
        // sync.
        triggers.deleteMWise(); // the database outlives a test in this JVM
        // The job is run directly, as the system would start it; its parameters are not used here,
        // so null is passed.
        Robolectric.setupService(DbUpdateJobService.class).onStartJob(null);
        waitUntil("the stored triggers", () -> triggers.searchEvents("Geofence_DE0001") != null);
        // The stored geofence carries the station's latitude exactly, with no tolerance.
        assertEquals(52.5219, triggers.searchEvents("Geofence_DE0001").getGeoFence().getLatitude(), 0.0);
    }

    // ---- steps ----

    /** The history tab of a logged-in user, once its first page has loaded. */
    private static MplBaseActivity history(Session user) {
        // The bottom bar's third tab is the history.
        MplBaseActivity shell = user.shell;
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
        // Done when the history fragment is current and either its adapter is set or the empty
        // layout shows, so users with and without receipts are both covered.
        waitUntil("the history", () -> shell.getCurrentFrament() instanceof MplTransactionHistoryFragment
                && shell.findViewById(R.id.transaction_history_list) != null
                && (((RecyclerView) shell.findViewById(R.id.transaction_history_list)).getAdapter() != null
                || shell.findViewById(R.id.empty_history_layout).getVisibility() == View.VISIBLE));
        // Laid out so the rows have bound holders that rowText and fullReceipt can read.
        laidOut(shell.findViewById(R.id.transaction_history_list));
        return shell;
    }

    /** Opens the merge screen's card picker with this row, turns it down by this many cards, then "OK". */
    private static void pickGiftCard(Activity merge, int row, int turns) {
        // Tapping the row opens the card picker, which is waited for because it shows
        // asynchronously.
        merge.findViewById(row).performClick();
        waitUntil("the card picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.picker) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.picker);
        // Each down/up pair is one tap on the wheel at x 5, y 1000, with 50 ms between down and
        // up; per the helper's comment, each tap moves one card down, so 0 turns keeps the first
        // card.
        for (int i = 0; i < turns; i++) {
            long t = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 1000, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 1000, 0));
        }
        // OK takes the card the wheel shows.
        picker.findViewById(R.id.defaultpicket_ok_btn).performClick();
    }

    private static Activity survey(Session user) {
        // from_help_section opens the survey as the help section's Feedback row does.
        return open(new Intent(user.shell, MplSurveyThankActivity.class).putExtra("from_help_section", true));
    }

    /** The full receipt of the newest row of the history. */
    private static MplFullReceiptActivity fullReceipt(MplBaseActivity history) {
        // Row 0 is the newest transaction.
        RecyclerView list = history.findViewById(R.id.transaction_history_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MplFullReceiptActivity receipt = open(waitForNextStarted("the full receipt"));
        // The receipt's whole window is laid out, so its views can be read and clicked.
        laidOut(receipt.getWindow().getDecorView());
        return receipt;
    }

    /** Waits for the app's alert with this message. */
    private static androidx.appcompat.app.AlertDialog alertSaying(String message) {
        // Waits until the latest dialog is a showing AlertDialog whose message equals the given
        // text exactly, then returns it so the caller can tap a button.
        waitUntil("the alert \"" + message + "\"", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Text of a TextView on a screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Text of a view in a list row; the row must be bound by layout first, or its holder is null
     * and this throws.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Starts as a returning user; the first second lets the shell settle, the second lets the more
     * tab open.
     */
    private static MplBaseActivity moreMenu() {
        MplBaseActivity shell = startAsReturningUser();
        advance(Duration.ofSeconds(1));
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_more);
        advance(Duration.ofSeconds(1));
        laidOut(shell.findViewById(R.id.extra_menu_list_view));
        return shell;
    }

    /** The refer-a-friend screen, for a user who has or hasn't given functional-cookie consent. */
    private static MplBaseActivity referAFriend(boolean functionalConsent) {
        // The consent preference is set before the fragment is created.
        MplBaseActivity shell = moreMenu();
        PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", functionalConsent);
        // a share target, as a messaging app installed on the phone would be
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        android.content.ComponentName messenger = new android.content.ComponentName("com.example.messenger", "com.example.messenger.Share");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(messenger, filter(send));
        // The fragment is put in the shell as the more menu would put it, including the shell's
        // current-fragment field.
        MplReferAFriendFragment fragment = MplReferAFriendFragment.newInstance();
        shell.setCurrentFrament(fragment);
        // The tag is what referAFriendConsentRules looks up to check that the screen is gone.
        shell.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, "MplReferAFriendFragment").commitAllowingStateLoss();
        // The second lets the fragment transaction run.
        advance(Duration.ofSeconds(1));
        return shell;
    }

    private static android.content.IntentFilter filter(Intent intent) {
        try {
            // A filter for the Intent's action and type; the default category is added because
            // implicit activity starts only reach activities that declare it.
            android.content.IntentFilter filter = new android.content.IntentFilter(intent.getAction(), intent.getType());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            return filter;
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            // A malformed MIME type turns into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a message Bundle from alternating keys and values; data("subject", "Offer",
     * "message", "x") holds two entries, and an odd count throws on the last key.
     */
    private static Bundle data(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static void push(Bundle message) {
        // Each push gets a new service instance, which handles the message as FCM would hand it.
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(new RemoteMessage(message));
    }

    /**
     * The notification manager's shadow, which records everything posted.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification onlyNotification() {
        // Exactly one notification must have been posted; that one is returned.
        assertEquals(1, notifications().getAllNotifications().size());
        return notifications().getAllNotifications().get(0);
    }

    /**
     * Reads only the child views present, so the list must be laid out first; a 4000-pixel height
     * fits the whole menu.
     */
    private static List<String> menuRows(MplBaseActivity shell) {
        ListView list = shell.findViewById(R.id.extra_menu_list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewName)).getText().toString());
        }
        return rows;
    }

    private static void tapMenuRow(MplBaseActivity shell, String name) {
        ListView list = shell.findViewById(R.id.extra_menu_list_view);
        // indexOf gives -1 for a missing name; getChildAt(-1) is then null, and the click has no
        // row.
        int row = menuRows(shell).indexOf(name);
        list.performItemClick(list.getChildAt(row), row, row);
        advance(Duration.ofSeconds(1));
    }

    /**
     * Reads every adapter position through its holder, which is null for any row not bound by
     * layout.
     */
    private static List<String> helpRows(RecyclerView help) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < help.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) help.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.help_section_category_text)).getText().toString());
        }
        return rows;
    }

    /**
     * Clicks the text view of the row with that name, where the click is handled.
     */
    private static void tapHelpRow(RecyclerView help, String name) {
        help.findViewHolderForAdapterPosition(helpRows(help).indexOf(name)).itemView
                .findViewById(R.id.help_section_category_text).performClick();
    }

    /**
     * Measures the view at exactly 480 by 4000 pixels and lays it out at the origin, so lists bind
     * their rows without a real window; returns the same view, so calls can be chained.
     */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }
}
