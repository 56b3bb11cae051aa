/*
 * Robolectric test of the event SDK: it fetches arm triggers from a MockWebServer, stores them in
 * the Room database, then posts an event matching a stored trigger for a consumer. setUp points
 * the backend at the server and sets the network context, host, API key and auth token. It also
 * swaps ConfigMap.ROOT_MAP for a copy that tearDown puts back, so writes during the test stay
 * local. The server answers in queue order: the trigger list first, then 201 for the event post.
 */
package com.pridalia.sdk.android.mwiseevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.collection.ArrayMap;

import com.ab.framework.android.network.transaction.TaskManagerV2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrelia.framework.network.NetworkContextUtils;
import com.obrelia.framework.network.NetworkSessionHeaders;
import com.obrelia.mpl.common.BackendOverride;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mpl.common.config.AppConfigMap;
import com.obrelia.mpl.common.config.ConfigMap;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.persistance.MWiseDatabase;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MWiseEntity;
import com.pridalia.sdk.android.mwiseevents.service.MWiseSDKManager;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;
import com.pridalia.sdk.android.mwiseevents.utils.BeneSessionHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The arm triggers are fetched and stored in Room; an event found there is posted for the
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class MWiseEventsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The original ROOT_MAP, restored in tearDown.
     */
    private ArrayMap<String, Object> defaults;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(BackendOverride.PROPERTY, server.url("/").toString());
        Application application = RuntimeEnvironment.getApplication();
        ContextUtils.setApplicationContext(application);
        NetworkContextUtils.setApplicationContextVal(application);
        NetworkSessionHeaders.getInstance().setHostUrl("gateway.app.example");
        AppConfigMap.init();
        defaults = ConfigMap.ROOT_MAP;
        // The shared static map is replaced by a copy, so anything written during the test goes to
        // the copy.
        ConfigMap.ROOT_MAP = new ArrayMap<>(defaults);
        TaskManagerV2.getInstance().initializeTransactionManager(1, 2);
        // Sent as X-Api-Key on the trigger request.
        BeneSessionHeaders.getInstance().setApiKey("api-key");
        // Stored under the preference key whose value the event post sends as X-User-Auth-Token.
        SharedPreferenceManager.setStringValue(application, "LOGGED_IN_USER_AUTH_TOKEN", "token-1");
    }

    @After
    public void tearDown() throws Exception {
        ConfigMap.ROOT_MAP = defaults;
        System.clearProperty(BackendOverride.PROPERTY);
        server.shutdown();
    }

    @Test
    public void triggersAreStoredAndAStoredEventIsPosted() throws Exception {
        // One trigger, AT-7, whose eventName is the one updateEvents posts later.
        server.enqueue(new MockResponse().setBody("{\"armTriggers\":[{\"armTriggerId\":\"AT-7\","
                + "\"eventName\":\"MoreHelpFAQSelected\",\"eventDescription\":\"FAQ opened\",\"eventType\":\"Event\","
                + "\"geoFence\":{\"radis\":60,\"latitude\":53.55,\"longitude\":9.99,\"transitionTypes\":[\"ENTER\"]}}]}"));
        // The answer for the event post that follows the trigger fetch.
        server.enqueue(new MockResponse().setResponseCode(201));

        // The fetch runs asynchronously, so the request is taken first and the database is polled
        // afterwards.
        MWiseSDKManager.requestMWiseSDK();
        RecordedRequest triggers = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", triggers.getMethod());
        assertEquals("/api/armTriggers", triggers.getPath());
        assertEquals("api-key", triggers.getHeader("X-Api-Key"));
        MWiseEntity stored = null;
        long end = System.currentTimeMillis() + 10000;
        // Triggers are stored after the response, off the test thread, so the DAO is polled every
        // 20 ms for up to 10 seconds.
        while (stored == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            stored = MWiseDatabase.getDBInstance(RuntimeEnvironment.getApplication()).getMWiseRoomDAO()
                    .searchEventsById("AT-7");
        }
        assertNotNull(stored);
        assertEquals("MoreHelpFAQSelected", stored.getEventName());
        // A delta of 0.0 makes this an exact match with the latitude in the JSON.
        assertEquals(53.55, stored.getGeoFence().getLatitude(), 0.0);

        // Consumer id C-42 goes into the path, and the event name is the one the stored trigger
        // carries.
        MWiseTask.updateEvents("MoreHelpFAQSelected", new EventPostRequest("C-42", "driver@mail.example",
                Collections.singletonList(new EventDataList("LID", "C-42"))));
        RecordedRequest event = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", event.getMethod());
        assertEquals("/api/consumers/C-42/event", event.getPath());
        assertEquals("token-1", event.getHeader("X-User-Auth-Token"));
        JsonObject body = JsonParser.parseString(event.getBody().readUtf8()).getAsJsonObject();
        assertEquals("MoreHelpFAQSelected", body.get("eventName").getAsString());
        // The EventPostRequest built above carries no eventType, yet the body holds the stored
        // trigger's "Event".
        assertEquals("Event", body.get("eventType").getAsString());
        assertEquals("driver@mail.example", body.get("emailId").getAsString());
        assertEquals("Esso", body.get("walletId").getAsString());
        // The first eventData entry is the EventDataList given above, with key LID.
        assertEquals("LID", body.getAsJsonArray("eventData").get(0).getAsJsonObject().get("key").getAsString());
    }
}
