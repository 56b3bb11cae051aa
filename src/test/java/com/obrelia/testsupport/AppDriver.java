package com.obrelia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obrelia.esso_germany.MainActivity;
import com.obrelia.standin.backend.StandInBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: the stand-in backend runs on loopback, the app
 * is pointed at it through mpl.backend.url, and each screen the app starts is created from the
 * Intent the app itself sent.
 */
public final class AppDriver {

    /**
     * Shared by every test in the JVM. It is set once by backend() and never reset, so all tests
     * talk to the same server and share its state.
     */
    private static StandInBackend backend;

    private AppDriver() {
    }

    /** The stand-in backend, started once per test JVM, with the app pointed at it. */
    public static synchronized StandInBackend backend() {
        // The method is synchronized, so the server starts at most once even when tests call this
        // from several threads.
        if (backend == null) {
            // Retrofit (like OkHttp) hands answers to the main thread only on Android, which it
            // knows by this property; under Robolectric the JVM's own name would keep them on
            // OkHttp's threads, where no screen can show a dialog.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                backend = StandInBackend.start();
            } catch (IOException e) {
                // The field stays null on failure, so the next call tries to start the server
                // again.
                throw new IllegalStateException(e);
            }
            // This is set only after the server is up, so the property carries the port the server
            // actually bound on loopback.
            System.setProperty("mpl.backend.url", backend.url());
        }
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as the manifest names it. */
    public static MainActivity launch() {
        // The order matters. The backend and its URL must exist, and the old singletons must be
        // dropped, before the activity is created and reads them.
        backend();
        coldStart();
        installProviders();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the app for a returning user, who has answered the cookie consent, seen the tutorial
     * and the notification prompt before (the app's own preferences say so), and follows it from
     * the launcher through the splash screen to the main shell.
     */
    public static com.obrelia.mplframework.activity.MplBaseActivity startAsReturningUser() {
        android.content.SharedPreferences.Editor prefs =
                app().getSharedPreferences("firstfuel", android.content.Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, so the answers are stored before launch() drops the
        // cached preference objects.
        prefs.putString("OPT_IN_OUT_FLAG", "OPTED").putBoolean("IS_FIRST_TIME", true)
                .putBoolean("IS_NOTIFICATION_SHOWN", true).commit();
        launch();
        // Each wait runs the looper until the current screen has started the next one: first the
        // launcher, then the splash.
        Activity splash = open(waitForNextStarted("the splash screen"));
        return open(waitForNextStarted("the screen after " + splash.getClass().getSimpleName()));
    }

    /**
     * Each test is a new process: the app's process-wide preference singletons, kept from an
     * earlier test's application, are dropped so that the app reads this test's preferences.
     */
    private static void coldStart() {
        try {
            java.lang.reflect.Field f = com.obrelia.mplframework.utils.PreferenceUtil.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            // These are static fields, hence the null receiver.
            f.set(null, null);
            f = com.obrelia.mplframework.utils.SettingsPreferences.class.getDeclaredField("settings");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Robolectric creates them only on request).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() {
        try {
            android.content.pm.PackageInfo info = app().getPackageManager().getPackageInfo(
                    app().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers) {
                if (provider.grantUriPermissions) {
                    continue; // the FileProvider: Robolectric makes it when a URI is first asked for
                }
                // Every failure in this loop, including a provider class that is not on the
                // classpath, becomes an IllegalStateException.
                Robolectric.setupContentProvider(
                        (Class<? extends android.content.ContentProvider>) Class.forName(provider.name),
                        provider.authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started (from any screen), or null. */
    public static Intent nextStarted() {
        // Each call consumes an Intent, and a second call returns the one after it. A caller that
        // looks must keep what it got.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen that the given Intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        // An implicit Intent, such as a system prompt or a browser view, names no class that could
        // be built here.
        if (intent.getComponent() == null) {
            throw new AssertionError("the app started no screen of its own: " + intent);
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start, resume and visible, so it is resumed
            // when returned.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the next screen the app started; fails if it started none. */
    public static <T extends Activity> T openNext() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("the app started no screen");
        }
        return open(intent);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads);
     * the app's clock moves on as real time does, so its delayed work runs too. It gives up after
     * 15 s of both clocks (on a busy machine the app's clock lags).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The wall-clock limit is 15 s from now.
        long end = System.currentTimeMillis() + 15000;
        // appMillis counts the looper time moved, 20 ms per pass. After 751 passes it exceeds
        // 15000.
        for (long appMillis = 0; ; appMillis += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Both clocks must pass 15 s. A slow machine cannot time out before the app's clock
            // has had its 15 s, and real answers always get 15 s of real time.
            if (System.currentTimeMillis() > end && appMillis > 15000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The real sleep gives OkHttp's threads time to post their answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is kept for the test runner.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's delayed work (timers, postDelayed) run. */
    public static void advance(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Waits until the app starts another screen and returns its Intent. */
    public static Intent waitForNextStarted(String what) {
        Intent[] found = new Intent[1];
        // The Intent that made the condition true is kept in the array, because a lambda cannot
        // assign a local variable.
        waitUntil(what, () -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    /**
     * Answers the system's permission prompt that the screen asked for, as the user would, and
     * hands the answer back to the screen.
     */
    public static void answerPermissions(Activity screen, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(screen).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError(screen.getClass().getSimpleName() + " asked for no permission");
        }
        // Every permission in the request gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (grant) {
            // A grant is also recorded on the application, so the app's later permission checks
            // see it. A denial leaves the permissions as they were.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor measures 0, and createBitmap rejects a zero size. In that case
        // 480 x 800 is used.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the folder. A relative path resolves against the
        // working directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // The result is ignored. If the folder cannot be made, FileOutputStream throws and the
        // step fails.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }
}
