package com.obrelia.esso_germany;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.obrelia.mplframework.activity.MplBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/**
 * Starts the app from its launcher, against the stand-in backend, and follows it as a new user
 * does: through the splash screen, cookie consent, the tutorial and the notification prompt to the
 * main shell. It prints each screen as it opens and leaves a screenshot of it in target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    /** What a new user taps on each screen that waits for them (by view id name). */
    private static final Map<String, String> TAP = Map.of(
            "MplCookieSettingActivity", "button_accept_all",
            "MplTutorialActivity", "header_right_txt",
            "MplAllowNotificationActivity", "btnStartAnotherActivity");

    @Test
    public void fromLauncherToMainShell() {
        Activity screen = launch();
        show(screen);
        // Screens missing from TAP, such as the splash screen, are only given time to move on by
        // themselves.
        while (!(screen instanceof MplBaseActivity)) {
            String tap = TAP.get(screen.getClass().getSimpleName());
            if (tap != null) {
                // An unknown id name resolves to 0, findViewById then returns null, and the assert
                // names both the tap and the screen.
                int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
                View view = screen.findViewById(id);
                assertTrue(tap + " on " + screen.getClass().getSimpleName(), view != null && view.performClick());
            }
            // Moves the clock on so that a screen which proceeds after a delay starts the next
            // one.
            advance(Duration.ofSeconds(2));
            android.content.Intent next = waitForNextStarted("the screen after " + screen.getClass().getSimpleName());
            // A start intent without a component is not one of the app's screens.
            if (next.getComponent() == null) {
                // the system's permission prompt: the user allows it
                answerPermissions(screen, true);
                next = waitForNextStarted("the screen after the permission prompt");
            }
            screen = open(next);
            show(screen);
        }
        advance(Duration.ofSeconds(2));
        screenshot(screen, "MplBaseActivity");
    }

    private static void show(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        screenshot(screen, screen.getClass().getSimpleName());
    }
}
