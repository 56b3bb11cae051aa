/*
 * Checks the whole remote app config round trip against an okhttp MockWebServer. setUp points
 * BackendOverride.PROPERTY at the server, loads the built-in config, and swaps ConfigMap.ROOT_MAP
 * for a copy that tearDown swaps back, so the test's writes never leak into the shared defaults.
 * The test serves one JSON body, starts the download through AppConfigServiceManager, and pumps
 * the main looper until the callback reports. It then checks the request, the values read through
 * ConfigManager, and that a fresh copy of the defaults gets the download back through
 * AppConfigTask.updateAppConfigValues.
 */
package com.ab.android.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.ArrayMap;

import com.ab.android.appconfig.service.AppConfigServiceManager;
import com.ab.android.appconfig.service.transaction.AppConfigApiCallBack;
import com.ab.android.appconfig.service.transaction.AppConfigTask;
import com.ab.framework.android.network.transaction.TaskManager;
import com.obrelia.mpl.common.BackendOverride;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.config.AppConfigMap;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mpl.common.config.ConfigMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The remote app config is downloaded through the app config SDK, stored, and read through
 * ConfigManager, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigServiceManagerTest {

    private final MockWebServer server = new MockWebServer();
    private ArrayMap<String, Object> defaults;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The override must be set before any request is made; the test's GET is expected on the
        // server's "/json/" path.
        System.setProperty(BackendOverride.PROPERTY, server.url("/").toString());
        ContextUtils.setApplicationContext(RuntimeEnvironment.getApplication());
        AppConfigMap.init();
        // The original map is kept so tearDown can restore it; the test only ever works on copies.
        defaults = ConfigMap.ROOT_MAP;
        ConfigMap.ROOT_MAP = copy(defaults);
        TaskManager.getInstance().initializeTransactionManager("config", 1, 2);
    }

    @After
    public void tearDown() throws Exception {
        ConfigMap.ROOT_MAP = defaults;
        System.clearProperty(BackendOverride.PROPERTY);
        server.shutdown();
    }

    @Test
    public void downloadedConfigIsStoredAndReadThroughConfigManager() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"network\":{\"appId\":\"DE-APP-2\","
                + "\"timeout\":60},\"featureFlags\":{\"offersEnabled\":false},"
                + "\"profileCompletionConfigDetailsList\":[{\"sequence\":1,\"field\":\"emailverified\"}]}"));
        // A one-element array lets the anonymous callback record its result despite Java's
        // effectively-final rule for captured locals.
        final String[] outcome = new String[1];
        AppConfigServiceManager.requestForAppConfigWithCallBack(new AppConfigApiCallBack() {
            @Override
            public void onDBUpdateSuccess() {
                outcome[0] = "stored";
            }

            @Override
            public void onError(String errorMsg) {
                outcome[0] = "error " + errorMsg;
            }
        }, ConfigManager.get("EM_network", "appConfigUrl"));
        long end = System.currentTimeMillis() + 10000;
        // The loop polls for up to 10 s. Idling the main looper on each pass runs callbacks posted
        // to the main thread, which would otherwise never run under Robolectric's paused looper.
        while (outcome[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // takeRequest blocks until the server has received a request, so it also confirms that a
        // call was made.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/json/", request.getPath());
        assertEquals("stored", outcome[0]);
        assertEquals("DE-APP-2", ConfigManager.get("network", "appId"));
        assertEquals(60, ConfigManager.getInteger("network", "timeout"));
        assertFalse(ConfigManager.getBoolean("featureFlags", "offersEnabled", true));
        assertEquals("{\"sequence\":1,\"field\":\"emailverified\"}",
                ConfigManager.get("profileCompletionConfigDetailsList").get(0));
        // The served body has no appVersion, so this value comes from the built-in config; the
        // download is merged over the defaults rather than replacing them.
        assertEquals("4.2.0", ConfigManager.get("network", "appVersion"));

        // next start: built-in config, then the stored download on top (MainActivity)
        ConfigMap.ROOT_MAP = copy(defaults);
        AppConfigTask.updateAppConfigValues();
        assertEquals("DE-APP-2", ConfigManager.get("network", "appId"));
    }

    @SuppressWarnings("unchecked")
    private static ArrayMap<String, Object> copy(ArrayMap<String, Object> root) {
        ArrayMap<String, Object> copy = new ArrayMap<>();
        for (Map.Entry<String, Object> group : root.entrySet()) {
            Object value = group.getValue();
            copy.put(group.getKey(), value instanceof ArrayMap
                    ? new ArrayMap<>((ArrayMap<String, String>) value) : new ArrayList<>((ArrayList<String>) value));
        }
        return copy;
    }
}
