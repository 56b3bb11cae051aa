package com.pridalia.sdk.android.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obrelia.mpl.common.BackendOverride;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.config.AppConfigMap;
import com.obrelia.mpl.common.config.ConfigManager;
import com.pridalia.sdk.android.logging.database.DBHandler;
import com.pridalia.sdk.android.logging.enums.LOG_TYPE;
import com.pridalia.sdk.android.logging.model.CustomEventLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Event logs are stored and uploaded to the awsLogger URL; a failed upload keeps the log for
 * the next upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AWSLogTest {

    /**
     * Started in setUp and shut down in tearDown, so each test gets its own server, URL and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Application application;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any code under test runs, so calls that read the override reach the mock
        // server; tearDown clears it so it cannot leak into other test classes.
        System.setProperty(BackendOverride.PROPERTY, server.url("/").toString());
        application = RuntimeEnvironment.getApplication();
        ContextUtils.setApplicationContext(application);
        AppConfigMap.init();
        // Nulling the static mDBHandler makes getInstance build a new handler bound to this test's
        // Application rather than reuse one from an earlier test.
        Field handler = DBHandler.class.getDeclaredField("mDBHandler");
        handler.setAccessible(true);
        handler.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(BackendOverride.PROPERTY);
        server.shutdown();
    }

    @Test
    public void failedUploadKeepsTheLogAndTheNextUploadSendsIt() throws Exception {
        AWSMonitoringManager.init(application, "QA", "aws-key");
        DBHandler logs = DBHandler.getInstance(application);

        server.enqueue(new MockResponse().setResponseCode(500));
        AWSLog.logCustomError(new CustomEventLog("MplLoginActivity", "login", 401, "wrong password"));
        RecordedRequest failed = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", failed.getMethod());
        assertEquals("/api/log", failed.getPath());
        assertEquals("aws-key", failed.getHeader("x-api-key"));
        String body = failed.getBody().readUtf8();
        assertTrue(body, body.contains("\"class\":\"MplLoginActivity\"") && body.contains("\"line\":401")
                && body.contains("\"message\":\"wrong password\"") && body.contains("\"env\":\"QA\""));
        // The upload runs off the test thread, so the test polls until the failed log is left as
        // the one EVENT row.
        waitForQueue(logs, 1);

        // Two 200s are queued because the kept log and the new one are expected as separate
        // requests; the bodies are joined so either order passes.
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(200));
        AWSLog.logCustomError(new CustomEventLog("MplPinEntryActivity", "validatePin", 200, "ok"));
        String first = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        String second = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(first + second, (first + second).contains("wrong password") && (first + second).contains("validatePin"));
        // Gives the background removal of sent rows time to finish before the table is expected to
        // be empty.
        Thread.sleep(300);
        assertEquals(0, logs.getDataCount(LOG_TYPE.EVENT));
    }

    @Test
    public void anUncaughtCrashIsStoredBeforeThePreviousHandlerRuns() {
        // The remote config turns crash reporting on, as AppConfigTask stores a served value.
        ConfigManager.set("awsLogger", "crashReportingEnabled", "true");
        DBHandler logs = DBHandler.getInstance(application);
        // The count is taken first because crash rows may already exist, so only the increase is
        // asserted.
        int before = logs.getDataCount(LOG_TYPE.CRASH);
        int[] storedWhenChained = {-1};
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        // Stands in for the platform's handler, which ends the process at once.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> storedWhenChained[0] = logs.getDataCount(LOG_TYPE.CRASH));
        try {
            AWSMonitoringManager.init(application, "QA", "aws-key");
            // Calling the handler directly simulates an uncaught crash without ending the thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        // before + 1 shows exactly one crash row was written before the chained handler was
        // called.
        assertEquals(before + 1, storedWhenChained[0]);
    }

    /**
     * Polls every 20 ms for up to 10 s, then asserts, so a timeout fails with the actual count
     * instead of hanging.
     */
    private static void waitForQueue(DBHandler logs, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (logs.getDataCount(LOG_TYPE.EVENT) != count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(count, logs.getDataCount(LOG_TYPE.EVENT));
    }
}
