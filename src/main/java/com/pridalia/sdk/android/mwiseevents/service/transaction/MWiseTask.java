/*
 * Fetches trigger definitions from a remote service and saves them through MWiseDAO. It also
 * offers static helpers that map error codes to event names, schedule a periodic database-update
 * job and post tracked events. The AbstractTask overrides form one path: fetchFromService builds a
 * client from the BeneSessionHeaders singleton and ConfigManager, its result is what
 * storeServiceResponse saves, and cleanCache deletes those same stored values. The two
 * updateEvents methods look up an event row in the Room database. They forward to
 * MobileEventsPostManager only when a row is found and the request carries a user id.
 */
package com.pridalia.sdk.android.mwiseevents.service.transaction;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.ab.framework.android.network.transaction.AbstractTask;
import com.ab.framework.android.utility.Common;
import com.obrelia.framework.network.ServiceGenerator;
import com.obrelia.mpl.common.ContextUtils;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mpl.common.utils.CommonUtils;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.persistance.MWiseDatabase;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MWiseEntity;
import com.pridalia.sdk.android.mwiseevents.retrofit.MWiseService;
import com.pridalia.sdk.android.mwiseevents.retrofit.MobileEventsPostManager;
import com.pridalia.sdk.android.mwiseevents.service.DbUpdateJobService;
import com.pridalia.sdk.android.mwiseevents.service.db.MWiseDAO;
import com.pridalia.sdk.android.mwiseevents.service.request.MWiseRequest;
import com.pridalia.sdk.android.mwiseevents.service.response.ArmTriggersResponse;
import com.pridalia.sdk.android.mwiseevents.utils.BeneSessionHeaders;
import com.pridalia.sdk.android.mwiseevents.utils.MwiseConstants;

import java.util.Map;

public class MWiseTask extends AbstractTask<MWiseRequest, ArmTriggersResponse> {

    private static final String TAG = "MWiseTask";

    @Override
    public ArmTriggersResponse fetchFromService(MWiseRequest serviceRequest) {
        // The response is created before the call so that the caller always gets a non-null
        // object; if the call fails, its trigger list is simply never set.
        ArmTriggersResponse triggersResponse = new ArmTriggersResponse();
        try {
            String apiKey = BeneSessionHeaders.getInstance().getApiKey();
            String certificateKey = BeneSessionHeaders.getInstance().getCertKey();
            String hostUrl = BeneSessionHeaders.getInstance().getHostUrl();
            String appBaseUrl = ConfigManager.get("network", "appBaseUrl");
            // Only the API key from the session singleton goes into the headers, and the base URL
            // comes from the "network" section of the config.
            Map<String, String> commonRequestHeaders = CommonUtils.getCommonRequestHeaders(apiKey);
            MWiseService service = ServiceGenerator.createService(MWiseService.class, appBaseUrl, 0L, commonRequestHeaders);
            // getArmTriggers() is called with the full URL rather than a relative path
            ArmTriggersResponse armTriggersResponse = service.
                    getArmTriggers(appBaseUrl + MwiseConstants.TRIGGER_EVENT).
                    execute().body();
            // Only the trigger list is copied over; a null body throws here and is handled by the
            // catch below.
            triggersResponse.setArmTriggers(armTriggersResponse.getArmTriggers());
        } catch (Exception e) {
            // Network, configuration and null-body failures are all logged under TAG and
            // swallowed, so the caller receives the empty response instead of an exception.
            Common.printStackTrace(e, TAG);
        }
        return triggersResponse;
    }

    @Override
    public ArmTriggersResponse storeServiceResponse(ArmTriggersResponse armTriggersResponse) {
        MWiseDAO mWiseDAO = MWiseDAO.getInstance();
        // A null response or a null or empty trigger list skips the save, so values already stored
        // are left as they are; the argument is returned unchanged either way.
        if (armTriggersResponse != null && armTriggersResponse.getArmTriggers() != null &&
                !armTriggersResponse.getArmTriggers().isEmpty()) {
            mWiseDAO.saveAppConfigParams(armTriggersResponse.getArmTriggers());
        }
        return armTriggersResponse;
    }

    /**
     * Returns null for null or empty input and for any code not listed. Several codes share one
     * name: "260204" and "260205" both give ERROR_PUMP_SELECTION, and three codes give
     * ERROR_FUELING.
     */
    public static String getUCOMErrorEventName(String errorCode) {
        String eventName = null;
        if (!TextUtils.isEmpty(errorCode)) {
            switch (errorCode) {
                case MwiseConstants.UCOM_ERR_CODE_260202:
                    eventName = MwiseConstants.ERROR_PUMP_INUSE;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260203:
                    eventName = MwiseConstants.ERROR_PUMP_OFFLINE;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260204:
                case MwiseConstants.UCOM_ERR_CODE_260205:
                    eventName = MwiseConstants.ERROR_PUMP_SELECTION;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260206:
                    eventName = MwiseConstants.ERROR_MOBILE_AUTH;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260207:
                case MwiseConstants.UCOM_ERR_CODE_269802:
                case MwiseConstants.UCOM_ERR_CODE_260209:
                    eventName = MwiseConstants.ERROR_FUELING;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260309:
                    eventName = MwiseConstants.ERROR_PUMP_STARTED;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260315:
                    eventName = MwiseConstants.ERROR_TRANSACTION_ALREADY_CANCELLED;
                    break;
                case MwiseConstants.UCOM_ERR_CODE_260312:
                    eventName = MwiseConstants.CANCEL;
                    break;
                // An unmatched code leaves eventName null.
                default:
            }
        }
        return eventName;
    }

    @Override
    public void cleanCache() {
        // Deletes every stored value, including triggers saved by storeServiceResponse.
        MWiseDAO mWiseDAO = MWiseDAO.getInstance();
        mWiseDAO.deleteAllMWiseValues();
    }

    /**
     * Checks whether a job with the given id is already scheduled.
     *
     * @return true if a pending job with that id exists
     */
    public static boolean isJobServiceOn(Context context, int jobId) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        boolean hasBeenScheduled = false;
        // Scans every pending job and stops at the first id match; if no job has that id, the
        // result is false.
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == jobId) {
                hasBeenScheduled = true;
                break;
            }
        }
        return hasBeenScheduled;
    }

    public static void scheduleJobToRoomDataUpdate() {
        int jobId = MwiseConstants.GET_JOB_ID;
        ComponentName mServiceComponent;
        int  dbUpdateInterval;

        JobScheduler mJobScheduler = (JobScheduler)
                ContextUtils.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        mServiceComponent = new ComponentName(ContextUtils.getApplicationContext(), DbUpdateJobService.class);
        // The configured interval is in seconds and is turned into milliseconds for setPeriodic;
        // for example, 900 becomes 900000.
        dbUpdateInterval = ConfigManager.getInteger("mWise", "dbUpdateInterval") * 1000;


        // Because the job id is fixed, scheduling again replaces the existing job with that id
        // instead of adding a second one.
        JobInfo job = new JobInfo.Builder(jobId, mServiceComponent)
                .setPeriodic(dbUpdateInterval)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        mJobScheduler.schedule(job);
    }

    /**
     * The name given by the caller is posted together with the stored event type. A missing row or
     * a null user id drops the event silently.
     */
    public static void updateEvents(String eventName, EventPostRequest postEvo) {
        MWiseEntity mWiseEntity = MWiseDatabase.getDBInstance(ContextUtils.getApplicationContext()).getMWiseRoomDAO().
                searchEvents(eventName);
        if (mWiseEntity != null && postEvo.getUserId() != null) {
            MobileEventsPostManager.get().trackEvents(eventName, mWiseEntity.getEventType(), postEvo);
        }
    }

    /**
     * Matches on the id, but posts the stored event name and type rather than the id.
     */
    public static void updateEventsById(String eventId, EventPostRequest postEvo) {
        MWiseEntity mWiseEntity = MWiseDatabase.getDBInstance(ContextUtils.getApplicationContext()).getMWiseRoomDAO().
                searchEventsById(eventId);
        if (mWiseEntity != null && postEvo.getUserId() != null) {
            MobileEventsPostManager.get().trackEvents(mWiseEntity.getEventName(), mWiseEntity.getEventType(), postEvo);
        }
    }
}
