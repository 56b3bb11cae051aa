/*
 * Builds the stored JSON bodies for crash logs and event logs. Each body has a leading and a
 * trailing newline and is stamped with the current time when built.
 */
package com.pridalia.sdk.android.logging.utils;

import com.pridalia.sdk.android.logging.enums.ERROR_TYPE;
import com.pridalia.sdk.android.logging.model.ConfigDetails;
import com.pridalia.sdk.android.logging.model.CrashEventLog;
import com.pridalia.sdk.android.logging.model.EventLogBase;

import java.util.Date;

public class PopulatePostData {

    /**
     * The body is built from the config's app id, name and version together with the current date.
     */
    public static String getCrashPostData(ConfigDetails configDetails, String stackTrace, ERROR_TYPE error_type) {
        StringBuilder postData = new StringBuilder();
        CrashEventLog customError = getCrashErrorLog(configDetails);
        postData.append("\n");
        postData.append(customError.toJson());
        postData.append('\n');
        return postData.toString();
    }

    public static String getStoreEventPostData(EventLogBase eventLog) {
        StringBuilder postData = new StringBuilder();
        EventLogBase customError = getEventLog(eventLog);
        postData.append("\n");
        postData.append(customError.toJson());
        postData.append('\n');
        return postData.toString();
    }

    private static CrashEventLog getCrashErrorLog(ConfigDetails configDetails) {
        CrashEventLog customError = new CrashEventLog(configDetails.getAppId(), configDetails.getAppName(),configDetails.getApp_version());
        customError.setLog_date(new Date());
        return customError;
    }

    /**
     * Stamps the caller's own event object in place, so its earlier log date is overwritten with
     * the current time.
     */
    private static EventLogBase getEventLog(EventLogBase eventLog) {
        eventLog.setLog_date(new Date());
        return eventLog;
    }

}
