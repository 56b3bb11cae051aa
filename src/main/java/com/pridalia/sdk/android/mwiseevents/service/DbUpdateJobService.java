/*
 * Job that triggers the MWise fetch whenever the system starts it. Returning false from onStartJob
 * reports the job as finished with no work still running, and returning false from onStopJob asks
 * the system not to reschedule it.
 */
package com.pridalia.sdk.android.mwiseevents.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class DbUpdateJobService extends JobService {
    private static final String TAG = "DbUpdateJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        MWiseSDKManager.requestMWiseSDK();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
