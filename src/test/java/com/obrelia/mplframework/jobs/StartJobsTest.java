/*
 * Runs the app's start flow under Robolectric against the server that AppDriver's backend()
 * returns, and checks what each screen shows, stores and starts next. Each test sets its inputs
 * through backend().setConfig or the "firstfuel" shared preferences, launches the host activity,
 * then follows each started intent with waitForNextStarted and open, moving the clock with advance
 * so posted work runs. The private steps at the end reach a given screen by seeding the preference
 * keys that the start flow reads (OPT_IN_OUT_FLAG, IS_FIRST_TIME) before launching. Config changes
 * are undone after every test, so tests can run in any order.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obrelia.esso_germany.EssoGermanyApplication;
import com.obrelia.esso_germany.MainActivity;
import com.obrelia.framework.network.NetworkSessionHeaders;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAllowNotificationActivity;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplCookieSettingActivity;
import com.obrelia.mplframework.activity.MplManageCookieActivity;
import com.obrelia.mplframework.activity.MplNotificationPermissionActivity;
import com.obrelia.mplframework.activity.MplServerDownActivity;
import com.obrelia.mplframework.activity.MplSplashScreenActivity;
import com.obrelia.mplframework.activity.MplTutorialActivity;
import com.obrelia.mplframework.config.SdkConfig;
import com.obrelia.mplframework.exception.MplUncaughtExceptionHandler;
import com.obrelia.mplframework.fragments.DebugConfigurationFragment;
import com.obrelia.mplframework.fragments.MplMoreMenuFragment;
import com.obrelia.mplframework.fuelfinder.view.fragments.MplFuelFinderFragment;
import com.obrelia.mplframework.nonloggedindashboard.view.MplNonLoggedInDashboardFragment;
import com.obrelia.mplframework.receiver.BootCompleteService;
import com.obrelia.mplframework.utils.CommonUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * The start area's jobs against the stand-in backend: app start, splash and remote config, forced
 * upgrade and maintenance, cookie consent, tutorial, notification prompt, main shell, debug
 * configuration, mobile events, remote logging, analytics, root check at boot, localised strings,
 * host-app callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The app is pointed at the stand-in before it starts (the logging SDK keeps its URL). */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        // The returned server is dropped; the call matters because it runs once for the class,
        // before any test launches the app.
        backend();
    }

    /**
     * Tests change served values with setConfig; resetting here keeps a change such as
     * minimumAppVersion 4.10 out of the next test's start.
     */
    @After
    public void serveTheConfigAsWritten() {
        backend().resetConfig();
    }

    // ---- app start ---------------------------------------------------------------------------------

    @Test
    public void appStartHandsTheHostsSetupToTheSdkAndOpensTheSplash() {
        // launch returns the host's MainActivity; the checks below read the application object the
        // launch created.
        MainActivity main = launch();
        assertTrue(app() instanceof EssoGermanyApplication);
        FirstFuelApplication sdk = FirstFuelApplication.getInstance();
        // The host's application subclass and the SDK's singleton must be the very same object,
        // not two instances.
        assertSame(app(), sdk);
        // the host's switches and its event listener
        SdkConfig config = sdk.getSdkConfig();
        // The host application itself must be registered as the SDK's event listener.
        assertSame(app(), sdk.getClientSDKEventListener());
        // Product type 4 is what this host sets; a later test serves productType 1 to reach the
        // other branch.
        assertEquals(4, config.getProductType());
        // Payment and tab bar must be on and auto-restart off; the off switch is why the help test
        // expects no uncaught-exception handler from the SDK.
        assertTrue(config.isPaypalEnabled() && config.ismIsTabBarEnabled() && !config.isEnableAutoRestart());
        // the native key library is loaded and the pins are set for the host's API host
        assertEquals("standin-api-key-dl-prod", sdk.getMplApiKey());
        // Checked as an exact string, so any scheme or path added to the host would fail the test.
        assertEquals("gateway.app.example", NetworkSessionHeaders.getInstance().getHostUrl());
        // nextStarted rather than waitForNextStarted: the splash intent must already be queued
        // when launch returns.
        assertEquals(MplSplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The host activity hands off to the splash but is not finished by doing so.
        assertFalse(main.isFinishing());
    }

    // ---- splash and remote config ----------------------------------------------------------------

    @Test
    public void splashAppliesTheServedConfigAndMovesOn() {
        // Flags are served as strings, so "false" here is text and not a boolean.
        backend().setConfig("featureFlags", "facebookEnabled", "false");
        // Trace: dayOld = now − 25 h, one hour past the 24-hour age the assert below allows; the
        // check there needs the new time to exceed dayOld + 24 h = now − 1 h, which a key made
        // during this start meets.
        long dayOld = System.currentTimeMillis() - Duration.ofHours(25).toMillis();
        // commit is synchronous, so the value is on disk before the app starts and reads it.
        prefs().edit().putString("key_generation_time", String.valueOf(dayOld)).commit();
        MplBaseActivity shell = startAsReturningUser();
        // shellView waits until the dashboard fragment is on screen, so the visibility read next
        // is the one the config set.
        View facebook = shellView(shell, R.id.dashboard_register_facbook);
        assertEquals(View.GONE, facebook.getVisibility());
        // The other social button stays visible, so the flag hides only its own button.
        assertEquals(View.VISIBLE, shell.findViewById(R.id.dashboard_register_google).getVisibility());
        // the RSA key made over a day ago was made anew
        assertTrue(Long.parseLong(prefs().getString("key_generation_time", "0")) > dayOld + Duration.ofHours(24).toMillis());
    }

    /** The user leaves the app during the splash's second: back in it, the app goes on. */
    @Test
    public void splashGoesOnAfterAPause() {
        launch();
        // setup takes the splash through create, start and resume, which schedules its delayed
        // move to the next screen.
        org.robolectric.android.controller.ActivityController<MplSplashScreenActivity> splash =
                Robolectric.buildActivity(MplSplashScreenActivity.class, waitForNextStarted("the splash screen")).setup();
        // A non-zero APP_START_TIME serves as the sign that the served config has been applied, so
        // the pause lands after that.
        waitUntil("the config applied", () -> prefs().getLong("APP_START_TIME", 0) != 0);
        splash.pause();
        // Three seconds is well past the splash's one-second delay; nothing may start while it is
        // paused.
        advance(Duration.ofSeconds(3));
        assertNull(nextStarted());
        splash.resume();
        // On resume the delayed step runs, and a new user with no stored consent goes to the
        // cookie screen.
        assertEquals(MplCookieSettingActivity.class.getName(), waitForNextStarted("the cookie consent").getComponent().getClassName());
    }

    /** A profile list stored under an earlier config with one task more than the served one. */
    @Test
    public void startMergesAStoredProfileListLongerThanTheServedOne() {
        // One profile task as JSON, with empty message and category fields.
        String task = "{\"name\":\"Old task\",\"message\":\"\",\"categoryName\":\"\"}";
        // Nine copies joined by commas make a JSON array, which by the comment above is one entry
        // longer than the served list of eight.
        prefs().edit().putString("PROFILE_LIST", "[" + String.join(",", java.util.Collections.nCopies(9, task)) + "]").commit();
        MplBaseActivity shell = startAsReturningUser();
        // The shell staying open means the longer stored list did not end the start.
        assertFalse(shell.isFinishing());
        // The merged list stored after the start holds the served consent entry, so served entries
        // are added, not dropped.
        assertTrue(prefs().getString("PROFILE_LIST", "").contains("Accepted Privacy Policy and Terms and Conditions"));
    }

    @Test
    public void splashStopsWithoutNetworkOrConfig() {
        launch();
        // The intent is captured while the network is still up; the network is cut before the
        // splash is created, so the check runs on creation.
        Intent splashIntent = waitForNextStarted("the splash screen");
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The original NetworkInfo is kept so the second half of the test can put it back.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both the active network and the default-network flag are cleared, so either kind of
        // check sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Activity splash = open(splashIntent);
        // The network prompt is shown at once, without waiting on the server.
        assertEquals(text(R.string.network_error_prompt2), dialogMessage());
        advance(Duration.ofSeconds(3));
        assertNull(nextStarted());
        // Three seconds later nothing has started and the splash is still open, waiting on the
        // dialog.
        assertFalse(splash.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // With the network back, the config request now fails with HTTP 503.
        backend().refuseConfig(503);
        splash = open(splashIntent);
        // The request runs off the main thread, so the test waits for the dialog rather than
        // reading it at once.
        waitUntil("the server error", () -> "Server error".equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work is posted; 50 ms of clock lets it run before finishing is checked.
        advance(Duration.ofMillis(50));
        assertTrue(splash.isFinishing());
        // Confirming the error closes the splash and opens no other screen.
        assertNull(nextStarted());
    }

    @Test
    public void splashGoesNoFurtherOnARootedDevice() {
        // The build tags now include test-keys; nothing else about the device changes between this
        // and a normal start.
        ShadowBuild.setTags("release-keys,test-keys");
        launch();
        Activity splash = open(waitForNextStarted("the splash screen"));
        // The config is applied first, so the stop comes after the remote config and not from a
        // failure to load it.
        waitUntil("the config applied", () -> prefs().getLong("APP_START_TIME", 0) != 0);
        advance(Duration.ofSeconds(3));
        assertNull(nextStarted());
        // The splash neither moves on nor closes: the start stays there.
        assertFalse(splash.isFinishing());
    }

    // ---- forced upgrade, maintenance ---------------------------------------------------------------

    @Test
    public void anOlderAppVersionMustUpgrade() {
        // compared number by number: 4.10 is newer than the app's 4.2
        backend().setConfig("splashAndForceUpgrade", "minimumAppVersion", "4.10");
        // Read as one decimal, 4.10 would sort below 4.2 and ask for no upgrade; the dialog below
        // shows the parts compared as 10 against 2.
        startAsReturningUser();
        assertEquals(text(R.string.app_upgrade_desc_text), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's handler is posted, so the clock moves before the started intent is
        // read.
        advance(Duration.ofMillis(50));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a plain VIEW of the store's web page for the app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.obrelia.esso_germany", store.getDataString());
    }

    @Test
    public void serverDownShowsTheMaintenanceScreen() {
        // With isSplashed served as "true", the start goes to the maintenance screen instead of
        // the dashboard.
        backend().setConfig("splashAndForceUpgrade", "isSplashed", "true");
        startAsReturningUser();
        Intent next = waitForNextStarted("the maintenance screen");
        assertEquals(MplServerDownActivity.class.getName(), next.getComponent().getClassName());
        Activity down = open(next);
        // Title and description come from the app's own string resources, not from the served
        // config.
        assertEquals(text(R.string.app_maintenance_title_text), this.<TextView>view(down, R.id.server_down_title).getText().toString());
        assertEquals(text(R.string.app_maintenance_desc_text), this.<TextView>view(down, R.id.server_down_desc).getText().toString());
        down.onBackPressed();
        // Back does not close the maintenance screen, so the user cannot leave it that way.
        assertFalse(down.isFinishing());
    }

    /** The maintenance screen, back in front after a start that loaded a newer minimum version. */
    @Test
    public void theMaintenanceScreenAsksForANewerMinimumVersion() {
        backend().setConfig("splashAndForceUpgrade", "isSplashed", "true");
        startAsReturningUser();
        // The maintenance intent is kept to be opened later, after a second start has loaded newer
        // config.
        Intent down = waitForNextStarted("the maintenance screen");
        // compared number by number: 4.10 is newer than the app's 4.2
        backend().setConfig("splashAndForceUpgrade", "minimumAppVersion", "4.10");
        launch();
        open(waitForNextStarted("the splash screen"));
        // The screen after the splash is only waited for, as proof that the second start applied
        // its config.
        waitForNextStarted("the screen after the splash");
        open(down);
        // Opened after that start, the old intent's screen asks for the upgrade, so its check uses
        // the config loaded later, not what held when the intent was made.
        assertEquals(text(R.string.app_upgrade_desc_text), dialogMessage());
    }

    /** On the UK product type the maintenance screen offers no "continue". */
    @Test
    public void serverDownOnTheUkProductTypeOffersNoContinue() {
        backend().setConfig("splashAndForceUpgrade", "isSplashed", "true");
        // The served productType overrides the host's 4 for this start.
        backend().setConfig("network", "productType", "1");
        startAsReturningUser();
        Activity down = open(waitForNextStarted("the maintenance screen"));
        // The continue button is hidden, not just disabled.
        assertEquals(View.GONE, down.findViewById(R.id.location_continue_btn).getVisibility());
    }

    @Test
    public void plannedMaintenanceIsAnnouncedOnItsDayOnce() {
        // Today's date is formatted with the app's date_format resource and the default locale,
        // the same inputs the served date must match.
        String today = new SimpleDateFormat(text(R.string.date_format), Locale.getDefault()).format(new Date());
        backend().setConfig("splashAndForceUpgrade", "plannedMaintenanceEnabled", "true");
        backend().setConfig("splashAndForceUpgrade", "plannedMaintenanceDate", today);
        backend().setConfig("splashAndForceUpgrade", "plannedMaintenanceMessage", "Paying is paused tonight.");
        MplBaseActivity shell = startAsReturningUser();
        // Waiting for the dashboard gives the start time to show its dialog before it is read.
        shellView(shell, R.id.dashboard_login);
        assertEquals("Paying is paused tonight.", dialogMessage());
        // reset clears the latest dialog, so the null check after the second start can only see a
        // dialog that start opened.
        ShadowDialog.reset();
        shell = startAsReturningUser();
        shellView(shell, R.id.dashboard_login);
        // A second start on the same day shows no announcement: it is shown once a day.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- cookie consent, localisation ---------------------------------------------------------------

    @Test
    public void consentIsStoredAndTheNextStartSkipsIt() {
        Activity consent = firstRunToConsent();
        // the consent text is the app's string, with its privacy-notice phrase made a link
        TextView notice = view(consent, R.id.text_user_consent);
        // The shown text equals the resource string, so making the link changes only spans, not
        // characters.
        assertEquals(text(R.string.text_user_data_privacy), notice.getText().toString());
        android.text.Spanned spanned = (android.text.Spanned) notice.getText();
        // at is the index of the privacy-notice phrase, and spans from at to at + 1 cover its
        // first character.
        int at = spanned.toString().indexOf(text(R.string.action_privacy_notice));
        android.text.style.ClickableSpan[] link = spanned.getSpans(at, at + 1, android.text.style.ClickableSpan.class);
        // a tap goes to the first link span there, as LinkMovementMethod does
        assertTrue(notice.getMovementMethod() instanceof android.text.method.LinkMovementMethod);
        link[0].onClick(notice);
        // Tapping the link starts a VIEW of the privacy policy URL resource.
        assertEquals(text(R.string.url_privacy_policy), nextStarted().getDataString());

        click(consent, R.id.button_accept_all);
        assertEquals(MplTutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("OPTED", prefs().getString("OPT_IN_OUT_FLAG", null));
        // The defaults passed are false, so both keys must have been written as true.
        assertTrue(prefs().getBoolean("FUNCTIONAL", false) && prefs().getBoolean("ANALYTICS_PERFORMANCE", false));

        launch();
        open(waitForNextStarted("the splash screen"));
        // On the next start the stored OPTED flag skips the consent and the tutorial follows the
        // splash.
        assertEquals(MplTutorialActivity.class.getName(), waitForNextStarted("the screen after the splash").getComponent().getClassName());
    }

    @Test
    public void rejectedAndManagedChoicesAreStored() {
        Activity consent = firstRunToConsent();
        click(consent, R.id.button_reject_all);
        assertEquals("OPTED", prefs().getString("OPT_IN_OUT_FLAG", null));
        // The defaults passed are true, so both keys must exist and be false; missing keys would
        // fail here.
        assertFalse(prefs().getBoolean("FUNCTIONAL", true) || prefs().getBoolean("ANALYTICS_PERFORMANCE", true));
        // The intent that reject started is drained, so the next nextStarted call sees the manage
        // screen.
        nextStarted();

        // The consent screen is still usable after a reject, so the same activity can open the
        // manage options.
        click(consent, R.id.text_manage_options);
        Activity manage = open(nextStarted());
        assertTrue(manage instanceof MplManageCookieActivity);
        // One tap checks functional; analytics is left as reject stored it.
        view(manage, R.id.checkBox_functional).performClick();
        click(manage, R.id.button_confirm);
        assertTrue(prefs().getBoolean("FUNCTIONAL", false));
        assertFalse(prefs().getBoolean("ANALYTICS_PERFORMANCE", true));
        // Confirming the managed choices moves on to the tutorial, as accept and reject do.
        assertEquals(MplTutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- tutorial, notification prompt --------------------------------------------------------------

    @Test
    public void tutorialPagesEndInDoneAndSendNoMobileEvents() {
        // The request count before the tutorial, so only requests made from here on are checked.
        int sent = backend().requests().size();
        Activity tutorial = consentedToTutorial();
        ViewPager pager = view(tutorial, R.id.tutorial_view_pager);
        // Three pages: two Next taps go from index 0 to 2, the last page.
        assertEquals(3, pager.getAdapter().getCount());
        click(tutorial, R.id.next_btn);
        click(tutorial, R.id.next_btn);
        assertEquals(2, pager.getCurrentItem());
        // On the last page Done shows, and both Next and the skip text in the header are hidden.
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.done_btn).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.next_btn).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.header_right_txt).getVisibility());
        click(tutorial, R.id.done_btn);
        assertEquals(MplAllowNotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // IS_FIRST_TIME true marks the tutorial as seen, which later starts read to skip it.
        assertTrue(prefs().getBoolean("IS_FIRST_TIME", false));
        // each Next is an mWise event, sent only by the Bene product; this app posts none
        advance(Duration.ofSeconds(1));
        // skip(sent) drops earlier requests, and any path ending in /event would count as a mobile
        // event.
        assertTrue(backend().requests().stream().skip(sent).noneMatch(r -> r.endsWith("/event")));
    }

    @Test
    public void skippedTutorialIsNotShownAgain() {
        Activity tutorial = consentedToTutorial();
        // The header's right text is the skip action; it leads on like Done does.
        click(tutorial, R.id.header_right_txt);
        assertEquals(MplAllowNotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        launch();
        open(waitForNextStarted("the splash screen"));
        // A skipped tutorial counts as seen: the next start goes from the splash straight to the
        // notification prompt.
        assertEquals(MplAllowNotificationActivity.class.getName(), waitForNextStarted("the screen after the splash").getComponent().getClassName());
    }

    @Test
    public void notificationPromptAsksOnceThenOpensTheShell() {
        Activity prompt = toNotificationPrompt();
        askForNotifications(prompt);
        answerPermissions(prompt, true);
        // Once permission is granted the prompt gives way to the shell.
        assertEquals(MplBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(prefs().getBoolean("IS_NOTIFICATION_SHOWN", false));
        // The default passed is true, so the denied flag must have been written as false.
        assertFalse(prefs().getBoolean("notification_permission_denied", true));
    }

    @Test
    public void refusedNotificationsAreRememberedAndNotAskedAgain() {
        Activity prompt = toNotificationPrompt();
        askForNotifications(prompt);
        answerPermissions(prompt, false);
        assertEquals(MplBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(prefs().getBoolean("notification_permission_denied", false));
        launch();
        open(waitForNextStarted("the splash screen"));
        // After a refusal the next start skips the prompt and opens the shell directly.
        assertEquals(MplBaseActivity.class.getName(), waitForNextStarted("the screen after the splash").getComponent().getClassName());
    }

    /** The screen a first fuelling's receipt opens: its icons come in one after another. */
    @Test
    public void notificationScreenBringsItsIconsInOneAfterAnother() {
        MplBaseActivity shell = startAsReturningUser();
        // frames come only as the clock moves, so an icon's animation is seen while it runs
        ShadowChoreographer.setPaused(true);
        // The extras carry no social share and a transaction count of "1" as a string, the
        // first-fuelling case.
        Activity screen = open(new Intent(shell, MplNotificationPermissionActivity.class)
                .putExtra("SOCIAL_SHARE_AVAILABLE", false).putExtra("TRANSACTION_COUNT", "1"));
        // The fourth icon is the last to animate, so its animation shows the sequence reached its
        // end.
        View last = screen.findViewById(R.id.notification_permission_icon4);
        // At most 100 frames of 16 ms, about 1.6 s of clock, stopping once the last icon has an
        // animation set.
        for (int frame = 0; frame < 100 && last.getAnimation() == null; frame++) {
            advance(Duration.ofMillis(16));
        }
        assertTrue("the last icon fades in", last.getAnimation() != null);
    }

    // ---- main shell -----------------------------------------------------------------------------------

    @Test
    public void tabBarSwitchesTheShellsScreensAndShowsTheAssistant() {
        // The assistant flag, served as the string "true", turns the floating button on.
        backend().setConfig("featureFlags", "appAssistantEnabled", "true");
        MplBaseActivity shell = startAsReturningUser();
        shellView(shell, R.id.dashboard_login);
        // The signed-out dashboard is the shell's first content for a user who has not signed in.
        assertTrue(content(shell) instanceof MplNonLoggedInDashboardFragment);
        View assistant = shell.findViewById(R.id.app_assistant_container);
        assertEquals(View.VISIBLE, assistant.getVisibility());
        assistant.performClick();
        advance(Duration.ofMillis(100));
        // A tap on the button adds the assistant dialog fragment under this tag.
        assertTrue(shell.getSupportFragmentManager().findFragmentByTag("AppAssistantDialogFragment") != null);

        click(shell, R.id.action_more);
        advance(Duration.ofMillis(100));
        // Each tab tap replaces the fragment in content_frame; 100 ms lets the transaction commit.
        assertTrue(content(shell) instanceof MplMoreMenuFragment);
        click(shell, R.id.action_station);
        advance(Duration.ofMillis(100));
        assertTrue(content(shell) instanceof MplFuelFinderFragment);
        // history needs a signed-in user: the signed-out home stands in
        click(shell, R.id.action_third_tab);
        advance(Duration.ofMillis(100));
        assertTrue(content(shell) instanceof MplNonLoggedInDashboardFragment);
        shell.onBackPressed();
        advance(Duration.ofMillis(100));
        // Back from another tab selects the fuel tab again rather than closing the shell.
        assertEquals(R.id.action_fuel, shell.getBottomNavigationView().getSelectedItemId());
    }

    @Test
    public void assistantButtonStaysHiddenWhileItsFlagIsOff() {
        MplBaseActivity shell = startAsReturningUser();
        shellView(shell, R.id.dashboard_login);
        // With the flag at its default the button stays hidden.
        assertEquals(View.GONE, shell.findViewById(R.id.app_assistant_container).getVisibility());
    }

    // ---- tutorial from help, host-app callbacks --------------------------------------------------------

    @Test
    public void helpOpensTheAppsOwnTutorialWhichOnlyCloses() {
        MplBaseActivity shell = startAsReturningUser();
        // no crash auto-restart for this host, so the app installs no handler of its own
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof MplUncaughtExceptionHandler);
        // openHelp leaves the help list on screen, ready for the tap below.
        openHelp(shell);
        // the host customises no screen, so the app's own tutorial opens, from help
        tapText(shell, text(R.string.help_section_app_tutorial));
        Intent intent = nextStarted();
        assertEquals(MplTutorialActivity.class.getName(), intent.getComponent().getClassName());
        Activity tutorial = open(intent);
        // Opened from help, the tutorial hides its skip text.
        assertEquals(View.GONE, tutorial.findViewById(R.id.header_right_txt).getVisibility());
        click(tutorial, R.id.header_left_txt);
        // The left header text only closes the tutorial: it finishes and starts nothing.
        assertTrue(tutorial.isFinishing());
        assertNull(nextStarted());
    }

    // ---- debug configuration ------------------------------------------------------------------------

    @Test
    public void debugConfigurationIsHiddenHereAndStoresAChosenEnvironment() {
        MplBaseActivity shell = startAsReturningUser();
        openHelp(shell);
        // The help list offers no debug entry for this host.
        assertFalse(texts(shell.findViewById(R.id.help_section_list)).contains(text(R.string.debug_configurations)));
        // the item is off for this host: the screen runs as the help list would open it
        shell.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new DebugConfigurationFragment()).commitNow();
        advance(Duration.ofMillis(100));
        View list = shell.findViewById(R.id.rvDebugConfiguration);
        // The list shows the server's base URL with /api/ added, so the configuration reads the
        // URL in use.
        assertTrue(texts(list).contains(backend().url() + "/api/"));
        android.widget.Spinner environments = list.findViewById(R.id.spEnvironment);
        // Spinner position 1 is stored as the QA environment.
        environments.setSelection(1);
        advance(Duration.ofMillis(100));
        assertEquals("QA", prefs().getString("DEBUG_ENVIRONMENT", null));
        // Changing environment also shows the alert describing the change.
        assertEquals(text(R.string.debug_config_change_alert_description), dialogMessage());
    }

    // ---- remote logging --------------------------------------------------------------------------------

    @Test
    public void appLogsReachTheLogHostWhileTheConfigEnablesThem() throws InterruptedException {
        startAsReturningUser();
        // Uploads already made during start are counted, so only the next one is checked.
        int before = backend().logs().size();
        // the call the 3-D Secure outcome handlers make (they lie past the SDK's hidden part)
        CommonUtils.logAWSNetworkLogging("MplAddPaymentCardController", "challengeFlow", 167, "CARD VAULTING TIMED OUT");
        waitUntil("the log upload", () -> backend().logs().size() > before);
        String log = backend().logs().get(before);
        // The uploaded JSON holds the class and message fields as passed to logAWSNetworkLogging.
        assertTrue(log, log.contains("\"class\":\"MplAddPaymentCardController\"") && log.contains("\"message\":\"CARD VAULTING TIMED OUT\""));

        backend().setConfig("awsLogger", "enabled", "false");
        // A fresh start loads the served config with logging disabled.
        startAsReturningUser();
        CommonUtils.logAWSNetworkLogging("MplAddPaymentCardController", "challengeFlow", 167, "not sent");
        // Real time, not clock time: the upload would run on another thread, so the test sleeps
        // before counting.
        Thread.sleep(500);
        // Only the first log arrived: with logging off the second call sends nothing.
        assertEquals(before + 1, backend().logs().size());
    }

    // ---- root check at boot ---------------------------------------------------------------------------

    @Test
    public void bootWipesTheAppsDataOnlyOnARootedDevice() {
        launch();
        ActivityManager activities = app().getSystemService(ActivityManager.class);
        // A boot broadcast on an ordinary device must start no service.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        advance(Duration.ofMillis(50));
        assertNull(shadowOf(app()).getNextStartedService());

        // The only change is the test-keys tag; the second boot broadcast must then start the
        // service.
        ShadowBuild.setTags("release-keys,test-keys");
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        advance(Duration.ofMillis(50));
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(BootCompleteService.class.getName(), start.getComponent().getClassName());
        // startCommand runs the service's work once, with flags 0 and start id 1.
        BootCompleteService service = Robolectric.buildService(BootCompleteService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(activities).isApplicationUserDataCleared());
        // The service clears the app's user data and then stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    // ---- analytics ----------------------------------------------------------------------------------

    @Test
    public void consentTurnsAnalyticsCollectionOffAndOn() {
        // Firebase Analytics (the served 21.3.0) runs in-process and sends nothing from here (no
        // INTERNET permission, no measurement service); its own log says what it was told.
        ShadowLog.setLoggable("FA", android.util.Log.DEBUG);
        Activity consent = firstRunToConsent();
        click(consent, R.id.button_reject_all);
        waitUntil("collection turned off", () -> analyticsLog().contains("Setting app measurement enabled (FE): false"));
        // Reject turns collection off without first turning it on.
        assertFalse(analyticsLog().contains("Setting app measurement enabled (FE): true"));
        click(consent, R.id.button_accept_all);
        // The same consent screen can then accept, which turns collection back on.
        waitUntil("collection turned on", () -> analyticsLog().contains("Setting app measurement enabled (FE): true"));
    }

    // ---- steps ------------------------------------------------------------------------------------------

    private static java.util.List<String> analyticsLog() {
        // A fresh list on each call, so the waitUntil lambdas reread the log each time they poll.
        java.util.List<String> lines = new java.util.ArrayList<>();
        ShadowLog.getLogsForTag("FA").forEach(item -> lines.add(item.msg));
        return lines;
    }

    private static SharedPreferences prefs() {
        // Every test seeds and reads the app's stored state through this one private preferences
        // file.
        return app().getSharedPreferences("firstfuel", android.content.Context.MODE_PRIVATE);
    }

    private static String text(int resId) {
        return app().getString(resId);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity screen, int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result.
        T view = (T) screen.findViewById(id);
        // A missing view fails with its resource entry name, naming which id was not found.
        assertTrue("view " + screen.getResources().getResourceEntryName(id), view != null);
        return view;
    }

    private void click(Activity screen, int id) {
        // performClick returns true only when a click listener ran, so a view with none fails
        // here.
        assertTrue(view(screen, id).performClick());
        // 50 ms of clock lets work posted by the click run before the caller checks its effects.
        advance(Duration.ofMillis(50));
    }

    /** More tab, then its help entry. */
    private void openHelp(MplBaseActivity shell) {
        // The dashboard is waited for first, so the More tab exists when it is clicked.
        shellView(shell, R.id.dashboard_login);
        click(shell, R.id.action_more);
        android.widget.ListView menu = shellView(shell, R.id.extra_menu_list_view);
        String help = text(R.string.help_screentitle);
        // Every entry whose name matches the help title is clicked; the loop does not stop at the
        // first.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (help.equals(((com.obrelia.mplframework.model.navigationdrawer.DataModel) menu.getAdapter().getItem(i)).getName())) {
                // The row view is built from the adapter, since performItemClick needs a view for
                // the position.
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        advance(Duration.ofMillis(100));
        // Returns only once the help list is on screen.
        shellView(shell, R.id.help_section_list);
    }

    /** Every text shown under the view. */
    private static java.util.List<String> texts(View root) {
        // Depth first in child order; a TextView adds its own text and is not searched further.
        java.util.List<String> found = new java.util.ArrayList<>();
        if (root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }

    private void tapText(Activity screen, String text) {
        // Searched from the activity's decor view, so only views in this activity's window are
        // found.
        View view = findText(screen.getWindow().getDecorView(), text);
        // Fails if no view shows the text or if the one found has no click listener.
        assertTrue("a view showing " + text, view != null && view.performClick());
        advance(Duration.ofMillis(50));
    }

    private static View findText(View root, String text) {
        // Returns the first exact match in depth-first order, or null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view of the fragment the shell shows, once the fragment is on screen. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shellView(MplBaseActivity shell, int id) {
        // The id is looked up again after the wait, since the fragment may add the view only after
        // the shell is shown.
        waitUntil("the shell's fragment", () -> shell.findViewById(id) != null);
        return (T) shell.findViewById(id);
    }

    private static Fragment content(MplBaseActivity shell) {
        // Whatever fragment currently sits in content_frame, or null when there is none.
        return shell.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the dialog has no standard message view, so assertNull
        // and assertEquals both work on it.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** A new user's first start, up to the cookie consent. */
    private static Activity firstRunToConsent() {
        launch();
        open(waitForNextStarted("the splash screen"));
        // A new user goes from the splash to the cookie consent.
        Activity consent = open(waitForNextStarted("the cookie consent"));
        assertTrue(consent instanceof MplCookieSettingActivity);
        return consent;
    }

    /** A user who answered the consent before, on the next start. */
    private static Activity consentedToTutorial() {
        // Storing OPTED makes the start skip the consent, so the splash leads to the tutorial.
        prefs().edit().putString("OPT_IN_OUT_FLAG", "OPTED").commit();
        launch();
        open(waitForNextStarted("the splash screen"));
        Activity tutorial = open(waitForNextStarted("the tutorial"));
        assertTrue(tutorial instanceof MplTutorialActivity);
        return tutorial;
    }

    /** A user who answered the consent and saw the tutorial before, on the next start. */
    /** Taps the prompt's button: the app asks the system for the notification permission. */
    private static void askForNotifications(Activity prompt) {
        assertTrue(prompt.findViewById(R.id.btnStartAnotherActivity).performClick());
        // The permission request is started as this system intent action, not as an app screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
    }

    private static Activity toNotificationPrompt() {
        // Consent answered and tutorial seen: the start should skip both and reach the
        // notification prompt.
        prefs().edit().putString("OPT_IN_OUT_FLAG", "OPTED").putBoolean("IS_FIRST_TIME", true).commit();
        launch();
        Activity splash = open(waitForNextStarted("the splash screen"));
        assertTrue(splash instanceof MplSplashScreenActivity);
        Activity prompt = open(waitForNextStarted("the notification prompt"));
        assertTrue(prompt instanceof MplAllowNotificationActivity);
        return prompt;
    }
}
