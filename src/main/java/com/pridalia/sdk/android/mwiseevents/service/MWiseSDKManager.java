/*
 * Static entry point that starts the MWise fetch. It builds the workflow from
 * buildNetworkThenStoreCacheWorkFlow, a new MWiseRequest and a new MWiseTask, and submits them to
 * the shared TaskManagerV2. The class has only a private constructor, so it is used only through
 * this static method.
 */
package com.pridalia.sdk.android.mwiseevents.service;

import com.ab.framework.android.network.transaction.TaskFlowEngine;
import com.ab.framework.android.network.transaction.TaskManagerV2;
import com.pridalia.sdk.android.mwiseevents.service.request.MWiseRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

public class MWiseSDKManager{

    private MWiseSDKManager()
    {
    }

    /**
     * Synchronized on the class, so concurrent callers build and submit their tasks one at a time.
     */
    public static synchronized void requestMWiseSDK() {
        final TaskFlowEngine.WorkFlow workFlow = TaskFlowEngine.Builder.buildNetworkThenStoreCacheWorkFlow();
        final TaskManagerV2 taskManager = TaskManagerV2.getInstance();

        final MWiseRequest mWiseRequest = new MWiseRequest();
        final MWiseTask task = new MWiseTask();

        taskManager.execute(task, workFlow, mWiseRequest);
    }
}
