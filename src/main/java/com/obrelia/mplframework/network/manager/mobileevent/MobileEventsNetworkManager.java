/*
 * Sends a tracked user event to the backend as one asynchronous Retrofit call, with no result
 * returned to the caller. trackEvents reads the stored user id and auth token and continues only
 * when neither is the text "null" and Utility.isProductTypeBene() returns true. It then builds the
 * request body with getMobileEventRequest and passes it to executeEventsApiCall, which enqueues
 * the call and only logs the outcome. A single shared instance is reached through get().
 */
package com.obrelia.mplframework.network.manager.mobileevent;

import android.content.Context;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.mobileEvents.MobileEventsRequestParameter;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceStorageUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.pridalia.sdk.android.mwiseevents.models.EventDataList;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileEventsNetworkManager {

    /**
     * Created eagerly when the class loads; the class has no instance fields, so every caller
     * shares one stateless object.
     */
    private static final MobileEventsNetworkManager sObj = new MobileEventsNetworkManager();

    public static MobileEventsNetworkManager get() {
        return sObj;
    }
    /**
     * Mobile Event Service
     *
     * @param eventName
     * @param mContext
     */

    public void trackEvents(String eventName, Context mContext, List<EventDataList> eventDataList) {
        // Both values come from stored preferences; the guard below compares them with the literal
        // text "null", so a Java null ssoId still passes it and reaches the fallback branch.
        String ssoId = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if ((!"null".equals(ssoId)) && (!"null".equals(token)) && Utility.isProductTypeBene()) {
            // The user id in the body is the application's stored email id, not the ssoId that
            // goes into the URL.
            MobileEventsRequestParameter mobileEventsRequestParameter = getMobileEventRequest(
                    FirstFuelApplication.getInstance().getmEmailId(), eventName, eventDataList);

            // When ssoId is null, the consumer id from PreferenceStorageUtil is used instead, but
            // only if it is neither null nor the text "null"; otherwise nothing is sent.
            if (ssoId != null) {
                executeEventsApiCall(mContext, token, ssoId, mobileEventsRequestParameter);
            } else {
                PreferenceStorageUtil preferenceStorageUtil = PreferenceStorageUtil.INSTANCE;
                String consumerId = preferenceStorageUtil.getConsumerId();
                if (consumerId != null && !"null".equals(consumerId)) {
                    executeEventsApiCall(mContext, token, consumerId, mobileEventsRequestParameter);
                }
            }
        }
    }

    /**
     * execute the api call to log Events
     *
     * @param mContext
     * @param token
     * @param consumerId
     * @param mobileEventsRequestParameter
     */
    private void executeEventsApiCall(Context mContext, String token,
                                      String consumerId, MobileEventsRequestParameter mobileEventsRequestParameter) {
        // A service is built for each call with a session header from the token; the id goes into
        // the endpoint URL and the request becomes the body. enqueue returns at once, so
        // trackEvents finishes before any response arrives.
        UrlUtility.getServiceInstance(mContext, AppConstants.getSessionHeader(token))
                .triggerEvents(mobileEventsRequestParameter, UrlUtility.triggerEssoEvents(consumerId))
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // Only a 2xx response with a body is logged; other responses are ignored.
                        if (response.isSuccessful() && response.body() != null) {
                            CommonResponse responseData = response.body();
                            AppLog.printLog("Mobile Event", AppLog.getClassName(), AppLog.getMethodName(),
                                    AppLog.getLineNumber(), responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // Transport or conversion failures are only logged with the throwable's
                        // message and are not passed on.
                        AppLog.printLog("Mobile Event", AppLog.getClassName(), AppLog.getMethodName(),
                                AppLog.getLineNumber(), t.getMessage());
                    }
                });
    }

    /**
     * Get Mobile Event Request
     *
     * @param userId
     * @param eventName
     * @param eventDataList
     * @return MobileEventsRequestParameter
     */
    private MobileEventsRequestParameter getMobileEventRequest(String userId, String eventName, List<EventDataList> eventDataList) {
        // Date and time are formatted from two separate Calendar reads, in the device's default
        // locale and time zone, as day-month-year with dashes and as 24-hour
        // hours:minutes:seconds.
        String dateString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.
                getInstance().getTime());
        String timeString = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Calendar.
                getInstance().getTime());

        MobileEventsRequestParameter mobileEventsRequestParameter = new MobileEventsRequestParameter();
        // Client id and partner id both take the same value, the "appId" key of the "network"
        // config section.
        mobileEventsRequestParameter.setClientId(ConfigManager.get("network", "appId"));
        mobileEventsRequestParameter.setUserId(userId);
        mobileEventsRequestParameter.setDate(dateString);
        mobileEventsRequestParameter.setTime(timeString);
        // The short display name of the default zone, with false selecting the standard-time form
        // rather than the daylight-saving one.
        mobileEventsRequestParameter.setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        mobileEventsRequestParameter.setPartnerId(ConfigManager.get("network", "appId"));
        // The wallet id is a fixed literal, the same for every event.
        mobileEventsRequestParameter.setWalletId("Esso");
        mobileEventsRequestParameter.setCountry(PreferenceUtil.instance().getStringParam("COUNTRY_NAME"));
        mobileEventsRequestParameter.setEventName(eventName);
        mobileEventsRequestParameter.setEventType("Event");
        // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.f... in local time, a third
        // reading of the clock next to the date and time fields.
        mobileEventsRequestParameter.setDateTime(new Timestamp(new Date().getTime()).toString());
        mobileEventsRequestParameter.setEventData(eventDataList);

        return mobileEventsRequestParameter;
    }
}
