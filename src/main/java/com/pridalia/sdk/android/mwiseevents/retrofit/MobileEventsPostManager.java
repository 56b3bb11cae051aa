/*
 * Sends one tracked event to a consumer-specific endpoint. trackEvents reads the stored session
 * token and API key, has getMobileEventRequest build the body from config, preferences, the
 * current clock and the caller's EventPostRequest, and resolves a consumer id. It then hands
 * everything to executeEventsApiCall, which enqueues an asynchronous Retrofit POST and returns at
 * once. All callers share one instance obtained through get().
 */
package com.pridalia.sdk.android.mwiseevents.retrofit;

import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.SharedPreferenceManager;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mpl.common.utils.CommonUtils;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.models.MobileEventsRequestParameter;
import com.pridalia.sdk.android.mwiseevents.utils.BeneSessionHeaders;
import com.pridalia.sdk.android.mwiseevents.utils.ConsumerIdStorageUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileEventsPostManager {
    /**
     * Created when the class loads, so get() needs no locking.
     */
    private static final MobileEventsPostManager sObj = new MobileEventsPostManager();

    private void executeEventsApiCall(String hostUrl, String sessionToken, String apiKey, MobileEventsRequestParameter mobileEventsRequestParameter, String eventUrl){
        MWiseService mWiseService = ServiceGenerator.createService(MWiseService.class,hostUrl,0L, CommonUtils.getSessionHeader(sessionToken,apiKey));
        Call<ResponseBody> responseCall = mWiseService.triggerEvents(mobileEventsRequestParameter,eventUrl);

        // Fire-and-forget: the outcome of the event post is ignored
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public static MobileEventsPostManager get() {
        return sObj;
    }

    /**
     * Date and time are formatted separately, as day-month-year with dashes and 24-hour
     * hours:minutes:seconds, using the default locale and time zone.
     */
    private MobileEventsRequestParameter getMobileEventRequest(String eventName, String eventType, EventPostRequest eventPostRequest) {
        String dateToStr = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
        MobileEventsRequestParameter mobileEventsRequestParameter = new MobileEventsRequestParameter();

        // Client id and partner id, below, both take the same network appId config value.
        mobileEventsRequestParameter.setClientId(ConfigManager.get("network", "appId"));
        mobileEventsRequestParameter.setEmailId(eventPostRequest.getEmailId());
        mobileEventsRequestParameter.setDate(dateToStr);
        mobileEventsRequestParameter.setTime(currentTime);
        // Passing false asks for the zone's standard-time short name, even while daylight saving
        // is in effect.
        mobileEventsRequestParameter.setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        mobileEventsRequestParameter.setPartnerId(ConfigManager.get("network", "appId"));
        // Fixed wallet id literal, the same for every event.
        mobileEventsRequestParameter.setWalletId("Esso");
        // Falls back to an empty string when no country has been stored.
        mobileEventsRequestParameter.setCountry(SharedPreferenceManager.getStringValue(ContextUtils.getApplicationContext(),"COUNTRY_NAME",""));
        mobileEventsRequestParameter.setEventName(eventName);
        mobileEventsRequestParameter.setEventType(eventType);
        mobileEventsRequestParameter.setEventData(eventPostRequest.getEventDataLists());
        // Timestamp.toString gives a combined date-time with fractional seconds in the default
        // zone, alongside the separate date and time fields above.
        mobileEventsRequestParameter.setDateTime(new Timestamp(new Date().getTime()).toString());
        return mobileEventsRequestParameter;
    }

    /**
     * Resolves credentials and the consumer id, then posts the event; the method returns before
     * the network call finishes.
     */
    public void trackEvents(String eventName, String eventType, EventPostRequest eventPostRequest) {
        // Empty string when no user is logged in; the header is still built from it.
        String sessionToken =  SharedPreferenceManager.getStringValue(ContextUtils.getApplicationContext(),"LOGGED_IN_USER_AUTH_TOKEN","");
        String apiKey = BeneSessionHeaders.getInstance().getApiKey();
        String certKey =  BeneSessionHeaders.getInstance().getCertKey();
        String hostUrl = BeneSessionHeaders.getInstance().getHostUrl();

        MobileEventsRequestParameter mobileEventsRequestParameter = getMobileEventRequest(eventName, eventType, eventPostRequest);
        // Config base URL, used both as the service host and as the prefix of eventUrl.
        String hostURl = ConfigManager.get("network", "appBaseUrl");
        String consumerId = eventPostRequest.getUserId();

        // Fall back to the stored consumer id when the request carries no user id
        if (consumerId == null || "null".equals(consumerId)) {
            consumerId = new ConsumerIdStorageUtil().getConsumerID();
            if (consumerId == null || "null".equals(consumerId))
                return;
        }
        // Plain concatenation with no separator added, so a base ending in "api/" and consumer id
        // 42 gives "api/consumers/42/event".
        String eventUrl = hostURl + "consumers/" + consumerId + "/event";

        executeEventsApiCall(hostURl, sessionToken, apiKey, mobileEventsRequestParameter,eventUrl);
    }
}
