package com.pridalia.sdk.android.logging;

import android.app.Application;
import android.content.Context;

import com.pridalia.sdk.android.logging.model.ConfigDetails;
import com.pridalia.sdk.android.logging.model.CustomEventLog;
import com.pridalia.sdk.android.logging.utils.CrashReporterExceptionHandler;
import com.pridalia.sdk.android.logging.utils.CrashUtil;

/**
 * Entry point of the logging SDK. Nothing is logged until initialize has run; logs are stored in
 * the local database and uploaded to the configured URL.
 */
public final class AWSLog {

    /**
     * Both are set only by initialize and stay null before it runs.
     */
    private static Application sApplication;
    private static ConfigDetails sConfigDetails;

    private AWSLog() {
    }

    /**
     * Keeps the application and configuration; with crash reporting enabled, uncaught exceptions
     * are logged before the previous handler runs.
     */
    public static synchronized void initialize(Application application, ConfigDetails configDetails) {
        sApplication = application;
        sConfigDetails = configDetails;
        // Skipped when a CrashReporterExceptionHandler is already the default, so a repeated
        // initialize does not install a second one. A later call with crash reporting off leaves
        // an installed handler in place.
        if (configDetails.isCrashEnabled()
                && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporterExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporterExceptionHandler());
        }
    }

    /**
     * Null until initialize has run.
     */
    public static ConfigDetails getConfigDetails() {
        return sConfigDetails;
    }

    /**
     * Null until initialize has run.
     */
    public static Context getContext() {
        return sApplication;
    }

    /**
     * Stores the event log; pending event logs are uploaded once the configured batch size is
     * reached.
     */
    public static void logCustomError(CustomEventLog customEventLog) {
        CrashUtil.logException(customEventLog);
    }
}
