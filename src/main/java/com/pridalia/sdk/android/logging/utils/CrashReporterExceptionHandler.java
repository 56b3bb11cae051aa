package com.pridalia.sdk.android.logging.utils;

import android.util.Log;

import com.pridalia.sdk.android.logging.AWSLog;
import com.pridalia.sdk.android.logging.database.DBHandler;
import com.pridalia.sdk.android.logging.enums.ERROR_TYPE;
import com.pridalia.sdk.android.logging.enums.LOG_TYPE;
import com.pridalia.sdk.android.logging.model.ConfigDetails;

/**
 * Records the crash, then hands it to the handler that was the default when this instance was
 * built.
 */
public class CrashReporterExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler exceptionHandler;

    /**
     * Must be created before being installed as the default handler, or it would capture itself
     * and recurse.
     */
    public CrashReporterExceptionHandler() {
        this.exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The chained handler ends the process at once, so the crash is stored on this thread
        // first (as CrashUtil.logCrashReport would store it); the next crash log's send uploads it.
        try {
            ConfigDetails config = AWSLog.getConfigDetails();
            if (config != null && config.isCrashEnabled()) {
                DBHandler.getInstance(AWSLog.getContext()).addLog(
                        PopulatePostData.getCrashPostData(config, Log.getStackTraceString(e), ERROR_TYPE.CRASH), LOG_TYPE.CRASH);
            }
        } finally {
            exceptionHandler.uncaughtException(t, e);
        }
    }
}
