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
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplFAQCategoryActivity;
import com.obrelia.mplframework.activity.MplFaqsActivity;
import com.obrelia.mplframework.activity.MplSettingActivity;
import com.obrelia.mplframework.fcm.FCMListenerService;
import com.obrelia.mplframework.fragments.MplReferAFriendFragment;
import com.obrelia.mplframework.fragments.MplTransactionHistoryFragment;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.Session;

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

/** Jobs of the services area: help and FAQ, more menu, products pages, refer a friend, history, receipts, pushes. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    // ---- J62: more menu ----

    @Test
    public void j62_moreMenuListsItsEntriesAndOpensSettings() {
        MplBaseActivity shell = moreMenu();
        assertEquals(List.of("Account", "Settings", "Product information", "Help"), menuRows(shell));
        tapMenuRow(shell, "Settings");
        assertEquals(MplSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- J61: products & information ----

    @Test
    public void j61_productInformationShowsTheProductPage() throws Exception {
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Product information");
        WebView page = shell.findViewById(R.id.about_product);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(backend().url() + "/styleguideresources/html/GERMANY/products.html", url);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, shell.findViewById(R.id.product_information).getVisibility());
        assertEquals("Product information", ((TextView) shell.findViewById(R.id.header_text)).getText().toString());
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream body = get.getInputStream()) {
            assertEquals(200, get.getResponseCode());
            assertTrue(new String(body.readAllBytes()).contains("<html"));
        }
    }

    // ---- J56: help & FAQ ----

    @Test
    public void j56_helpOpensTheFaqsOfACategory() {
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Help");
        RecyclerView help = laidOut(shell.findViewById(R.id.help_section_list));
        assertEquals(List.of("App tutorial", "FAQs", "Email", "Chat", "Videos"), helpRows(help));
        tapHelpRow(help, "FAQs");
        MplFAQCategoryActivity categories = open(nextStarted());
        RecyclerView list = categories.findViewById(R.id.faq_category_list);
        waitUntil("the FAQ categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_text_view);
        String category = first.getText().toString();
        first.performClick();
        MplFaqsActivity faqs = open(waitForNextStarted("the FAQs"));
        assertEquals(category, ((TextView) faqs.findViewById(R.id.header_text)).getText().toString());
        ExpandableListView questions = faqs.findViewById(R.id.categories);
        assertTrue(questions.getExpandableListAdapter().getGroupCount() > 1);
        assertTrue(questions.expandGroup(0));
        String answer = ((TextView) questions.getExpandableListAdapter()
                .getChildView(0, 0, true, null, questions).findViewById(R.id.list_item_text_child)).getText().toString();
        assertTrue(answer, answer.length() > 10);
    }

    /** The contact rows hand over to the mail app and the browser with the help addresses. */
    @Test
    public void helpContactRowsHandOverToMailAndBrowser() {
        MplBaseActivity shell = moreMenu();
        tapMenuRow(shell, "Help");
        RecyclerView help = laidOut(shell.findViewById(R.id.help_section_list));
        tapHelpRow(help, "Email");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tapHelpRow(help, "Chat");
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://chat.example.com/", chat.getDataString());
    }

    // ---- J58: refer a friend (flag referAFriendEnabled off: the fragment is put in the shell as the more menu does) ----

    @Test
    public void j58_referAFriendSharesTheAppLinkAfterConsent() {
        MplBaseActivity shell = referAFriend(false);
        shell.findViewById(R.id.referal_btn).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.accept_button).performClick();
        assertTrue(PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.obrelia.esso_germany"));
        assertTrue(!consent.isShowing());
    }

    /** Declining the consent leaves the screen without sharing; with consent given, sharing asks no more. */
    @Test
    public void referAFriendConsentRules() {
        MplBaseActivity shell = referAFriend(false);
        shell.findViewById(R.id.referal_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.decline_text_view).performClick();
        advance(Duration.ofSeconds(1));
        assertTrue(!PreferenceUtil.instance().getBooleanParam("FUNCTIONAL"));
        assertEquals(null, shell.getSupportFragmentManager().findFragmentByTag("MplReferAFriendFragment"));
        shell = referAFriend(true);
        Dialog before = ShadowDialog.getLatestDialog();
        shell.findViewById(R.id.referal_btn).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    // ---- J64: push notifications (Firebase Cloud Messaging is the host: the test hands the service the message FCM would) ----

    @Test
    public void j64_pushMessageShowsANotificationThatOpensTheApp() {
        startAsReturningUser();
        push(data("subject", "Vat Receipt", "message", "Your VAT receipt is ready."));
        Notification shown = onlyNotification();
        assertEquals("Vat Receipt", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your VAT receipt is ready.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MplBaseActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(FirstFuelApplication.getInstance().isVatReceiptAvailable());
    }

    /** A push needs a title and a body; the gcm JSON form is read from its second entry. */
    @Test
    public void pushMessageForms() {
        startAsReturningUser();
        push(data("message", "No subject"));
        assertEquals(0, notifications().getAllNotifications().size());
        push(data("default", "{\"GCM\":[{},{\"notification\":{\"title\":\"Offer\",\"body\":\"Double points today\"}}]}"));
        Notification shown = onlyNotification();
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(!FirstFuelApplication.getInstance().isVatReceiptAvailable());
    }

    // ---- J47: transaction history & e-mail receipts ----

    @Test
    public void j47_historyListsTheReceiptsAndMailsTheSelectedOne() {
        Session user = Session.registerAndLogin();
        backend().finishedTransaction(user.email, 40);
        backend().finishedTransaction(user.email, 25);
        MplBaseActivity shell = history(user);
        RecyclerView list = shell.findViewById(R.id.transaction_history_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, shell.findViewById(R.id.empty_history_layout).getVisibility());
        assertEquals("24.99 EUR", rowText(list, 0, R.id.history_price_tv));
        assertEquals("40.00 EUR", rowText(list, 1, R.id.history_price_tv));
        assertEquals("Station Berlin Mitte", rowText(list, 0, R.id.history_address_tv));
        TextView select = shell.findViewById(R.id.header_right_txt);
        assertEquals("Send receipt", select.getText().toString());
        select.performClick();
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.transaction_childItemLayout).performClick();
        TextView count = shell.findViewById(R.id.header_left_count_txt);
        assertEquals("1", count.getText().toString());
        count.performClick();
        waitUntil("the receipts mail", () -> !backend().mailsTo(user.email).stream().filter(m -> m.startsWith("Your receipts")).toList().isEmpty());
        String mail = Session.lastMailTo(user.email);
        assertTrue(mail, mail.contains("40.00 EUR") && !mail.contains("24.99 EUR"));
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your receipts have been sent.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** A user with no fuelling yet sees the empty history and no send button. */
    @Test
    public void historyWithoutReceiptsIsEmpty() {
        MplBaseActivity shell = history(Session.registerAndLogin());
        waitUntil("the empty history", () -> shell.findViewById(R.id.empty_history_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shell.findViewById(R.id.transaction_history_list).getVisibility());
        assertEquals(View.GONE, shell.findViewById(R.id.header_right_txt).getVisibility());
    }

    // ---- steps ----

    /** The history tab of a logged-in user, once its first page has loaded. */
    private static MplBaseActivity history(Session user) {
        MplBaseActivity shell = user.shell;
        shell.getBottomNavigationView().setSelectedItemId(R.id.action_third_tab);
        waitUntil("the history", () -> shell.getCurrentFrament() instanceof MplTransactionHistoryFragment
                && shell.findViewById(R.id.transaction_history_list) != null
                && (((RecyclerView) shell.findViewById(R.id.transaction_history_list)).getAdapter() != null
                || shell.findViewById(R.id.empty_history_layout).getVisibility() == View.VISIBLE));
        laidOut(shell.findViewById(R.id.transaction_history_list));
        return shell;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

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
        MplBaseActivity shell = moreMenu();
        PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", functionalConsent);
        // a share target, as a messaging app installed on the phone would be
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        android.content.ComponentName messenger = new android.content.ComponentName("com.example.messenger", "com.example.messenger.Share");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(messenger, filter(send));
        MplReferAFriendFragment fragment = MplReferAFriendFragment.newInstance();
        shell.setCurrentFrament(fragment);
        shell.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, "MplReferAFriendFragment").commitAllowingStateLoss();
        advance(Duration.ofSeconds(1));
        return shell;
    }

    private static android.content.IntentFilter filter(Intent intent) {
        try {
            android.content.IntentFilter filter = new android.content.IntentFilter(intent.getAction(), intent.getType());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            return filter;
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle data(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static void push(Bundle message) {
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(new RemoteMessage(message));
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification onlyNotification() {
        assertEquals(1, notifications().getAllNotifications().size());
        return notifications().getAllNotifications().get(0);
    }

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
        int row = menuRows(shell).indexOf(name);
        list.performItemClick(list.getChildAt(row), row, row);
        advance(Duration.ofSeconds(1));
    }

    private static List<String> helpRows(RecyclerView help) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < help.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) help.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.help_section_category_text)).getText().toString());
        }
        return rows;
    }

    private static void tapHelpRow(RecyclerView help, String name) {
        help.findViewHolderForAdapterPosition(helpRows(help).indexOf(name)).itemView
                .findViewById(R.id.help_section_category_text).performClick();
    }

    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }
}
