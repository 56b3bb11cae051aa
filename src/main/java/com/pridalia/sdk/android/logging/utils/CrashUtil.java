/*
 * Records crash reports and custom event logs in the local database and uploads the stored rows of
 * one log type to the configured endpoint. Each public entry point stores nothing unless AWSLog
 * holds config details. The work runs on a new thread that stores the entry through DBHandler and
 * then calls sendDataToServer. Crash entries are sent straight away, while custom events wait
 * until the stored count reaches the configured event report count. Each row is posted separately,
 * and a failed post returns the whole batch to unsynced.
 */
package com.pridalia.sdk.android.logging.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pridalia.sdk.android.logging.AWSLog;
import com.pridalia.sdk.android.logging.database.DBHandler;
import com.pridalia.sdk.android.logging.enums.ERROR_TYPE;
import com.pridalia.sdk.android.logging.enums.LOG_TYPE;
import com.pridalia.sdk.android.logging.model.AwsConfig;
import com.pridalia.sdk.android.logging.model.ConfigDetails;
import com.pridalia.sdk.android.logging.model.EventLogBase;
import com.pridalia.sdk.android.logging.model.LogPostData;
import com.pridalia.sdk.android.logging.model.UnSyncData;
import com.pridalia.sdk.android.logging.service.NetworkCallBack;
import com.pridalia.sdk.android.logging.service.Result;
import com.pridalia.sdk.android.logging.service.ServiceManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public class CrashUtil implements NetworkCallBack<Result> {

    /**
     * The reason is joined to the trace with no separator, so "Sync failed" and an IOException
     * give "Sync failedjava.io.IOException" followed by the trace lines.
     */
    public static void logException(String reason, Throwable ex, ERROR_TYPE errorType) {
        logCrash(new StringBuilder(reason).append(getStackTrace(ex)).toString(), errorType);
    }

    public static void logException(Exception ex, @NonNull EventLogBase eventLog) {
        logCustomErrors(eventLog);
    }

    public static void logException(@NonNull EventLogBase eventLog) {
        logCustomErrors(eventLog);
    }

    public static void logException(Exception ex, ERROR_TYPE errorType) {
        logCrash(getStackTrace(ex), errorType);
    }

    public static void logException(String stackTrace, ERROR_TYPE errorType) {
        logCrash(stackTrace, errorType);
    }

    /**
     * Stores the reason and trace as plain text joined by a newline, not as JSON. All stored
     * events are sent at once, without the report-count threshold that logCustomErrors uses.
     */
    public static void logException(final String reason, final String stackTrace) {
        if (AWSLog.getConfigDetails()!=null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LOG_TYPE type = LOG_TYPE.EVENT;
                    storeLog(reason, stackTrace, type);
                    sendDataToServer(type);
                }
            }).start();
        }
    }

    /**
     * Captures the full printStackTrace output, causes included, as one string.
     */
    private static String getStackTrace(Throwable ex) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        return stacktrace;
    }


    /**
     * The lock covers only starting the worker thread. Storing and sending run on that thread
     * outside the lock, so two calls can store and send at the same time.
     */
    private static synchronized void logCrash(String stackTrace, ERROR_TYPE errorType) {
        if (AWSLog.getConfigDetails()!=null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    storeCrashLog(stackTrace, errorType);
                    sendDataToServer(LOG_TYPE.CRASH);

                }
            }).start();
        }
    }

    /**
     * Records nothing unless crash reporting is enabled in the config; this check comes on top of
     * logCrash's own null check.
     */
    public static void logCrashReport(Throwable ex) {
        if (AWSLog.getConfigDetails()!=null && AWSLog.getConfigDetails().isCrashEnabled()) {
            logCrash(getStackTrace(ex), ERROR_TYPE.CRASH);
        }
    }

    private static synchronized void logCustomErrors(final EventLogBase eventLog) {
        AwsConfig config = AWSLog.getConfigDetails();
        if (config!=null) {
            // The threshold is read before the thread starts. With a count of 5, the first four
            // stored events trigger no send, and the fifth sends every stored event.
            final int count = config.getEventReportCount();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int updatedCount = storeCustomEventLog(eventLog);
                    if(count <= updatedCount){
                        sendDataToServer(LOG_TYPE.EVENT);
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the number of stored crash rows after the insert; logCrash does not use this value.
     */
    private static int storeCrashLog(String stackTrace, ERROR_TYPE errorType){
        String postData = PopulatePostData.getCrashPostData(AWSLog.getConfigDetails(),stackTrace,errorType);
        Context appContext = AWSLog.getContext();
        DBHandler.getInstance(appContext).addLog(postData, LOG_TYPE.CRASH);
        return DBHandler.getInstance(appContext).getDataCount(LOG_TYPE.CRASH);
    }

    private static int storeCustomEventLog(EventLogBase eventLog){
        String postData = PopulatePostData.getStoreEventPostData(eventLog);
        if (postData!=null) {
            Context appContext = AWSLog.getContext();
            DBHandler.getInstance(appContext).addLog(postData, LOG_TYPE.EVENT);
            return DBHandler.getInstance(appContext).getDataCount(LOG_TYPE.EVENT);
        }
        // -1 means nothing was stored, so logCustomErrors sends only when the threshold is -1 or
        // lower.
        return -1;
    }

    private static int storeLog(String reason, String stackTrace, LOG_TYPE type){
        StringBuilder mLog = new StringBuilder(reason);
        mLog.append("\n").append(stackTrace);
        Context appContext = AWSLog.getContext();
        DBHandler.getInstance(appContext).addLog(mLog.toString(), type);
        return DBHandler.getInstance(appContext).getDataCount(type);
    }

    /**
     * Sends nothing when there is no context or Utils reports no connected network, so the rows
     * stay in the database for a later send.
     */
    private static void sendDataToServer(LOG_TYPE type){
        Context appContext = AWSLog.getContext();
        if(appContext!=null && Utils.isNetworkAvailable(appContext)) {
            List<UnSyncData> unSyncedDataList = DBHandler.getInstance(appContext).getAllLogs(type);
            if (!unSyncedDataList.isEmpty()) {
                DBHandler.getInstance(appContext).syncLogs(type);
                for (UnSyncData postData : unSyncedDataList) {
                    // Each stored row goes out as its own request, with the URL, key and timeout
                    // read from the current config on every pass.
                    Result result = ServiceManager.postData(type, getPostData(AWSLog.getConfigDetails(),postData.getPostData()));
                    handleResponse(result, unSyncedDataList);
                }
                // A failed post has unmarked the batch, so the rows still marked as syncing were
                // all sent.
                DBHandler.getInstance(appContext).clearLogger(type);
			}
		}

    }

    /**
     * A null result counts as no failure. On any failed post, every row of the batch is passed to
     * unSyncLogs with the configured retry count, not just the row that failed. So in a batch of
     * 10 with one failure, all 10 are unmarked.
     */
    private static void handleResponse(Result result, List<UnSyncData> unSyncedDataList){
        if(result!=null && !result.isSuccess()) {
            Context appContext = AWSLog.getContext();
            int errorCount = AWSLog.getConfigDetails().getRetryCount();
            for (int i = 0; i < unSyncedDataList.size(); i++) {
                DBHandler.getInstance(appContext).unSyncLogs(errorCount, unSyncedDataList.get(i).getId());
            }
        }
    }

    private static LogPostData getPostData(ConfigDetails configDetails, String postData){
        LogPostData dataInfo = new LogPostData();
        dataInfo.setUrl(configDetails.getUrl());
        dataInfo.setAuthenticate(configDetails.getAuthenticate());
        dataInfo.setConnectionTimeout(configDetails.getConnectionTimeout());
        dataInfo.setPostData(postData);
        return dataInfo;
    }

    /**
     * Clears all crash data when the result's type is CRASH, and all custom event data for any
     * other type, including a null type.
     */
    @Override
    public void onSuccess(Result result) {
        Context appContext = AWSLog.getContext();
        LOG_TYPE type = result.getType();
        DBHandler dbHandler = DBHandler.getInstance(appContext);
        if(type == LOG_TYPE.CRASH) {
            dbHandler.clearAllCrashData();
        }else{
            dbHandler.clearAllCustomEventData();
        }
    }

    /**
     * Unmarks crash rows for CRASH and event rows for every other type.
     */
    @Override
    public void onFailure(Result result) {
        Context appContext = AWSLog.getContext();
        LOG_TYPE type = result.getType();
        DBHandler dbHandler = DBHandler.getInstance(appContext);
        if(type == LOG_TYPE.CRASH) {
            dbHandler.unSyncLogs(LOG_TYPE.CRASH);
        }else{
            dbHandler.unSyncLogs(LOG_TYPE.EVENT);
        }
    }
}
