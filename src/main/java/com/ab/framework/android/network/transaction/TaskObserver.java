/*
 * Reacts to content changes on a URI by starting the transaction bound at construction. It either
 * sends a sync-adapter request through TaskManager or runs a pooled execution with a null request.
 */
package com.ab.framework.android.network.transaction;

import android.database.ContentObserver;

import com.ab.framework.android.network.transaction.sync.SyncTaskRequest;

/**
 * Observer class for registering for the content observer changes It raises transaction tasks based
 * on content changes.
 */


public final class TaskObserver extends ContentObserver {
    private final boolean mIsSyncable;
    private final int mTransactionID;
    private final TaskFlowEngine.WorkFlow mWorkFlow;
    private final TaskManager mTaskManager;

    public TaskObserver(boolean syncToNetwork, int transactionId, TaskFlowEngine.WorkFlow workFlow) {
        super(null);
        mIsSyncable = syncToNetwork;
        mTransactionID = transactionId;
        mWorkFlow = workFlow;
        mTaskManager = TaskManager.getInstance();
    }

    /**
     * Refresh API when the data set changes.
     */
    @Override
    public void onChange(boolean selfChange) {
        if (mIsSyncable) {
            SyncTaskRequest.Builder syncTaskRequest = new SyncTaskRequest.Builder();
            syncTaskRequest.setTransactionID(mTransactionID);
            syncTaskRequest.setWorkFlow(mWorkFlow);
            // The fixed poll frequency of 10 is only used by executeSync when the built request is
            // periodic.
            syncTaskRequest.setPollFrequency(10L);
            syncTaskRequest.build();
            mTaskManager.executeSync(syncTaskRequest.build());
        } else {
            // This is the non-forced execute, so a change that arrives while this transaction ID
            // is still active is dropped.
            mTaskManager.execute(mTransactionID, mWorkFlow, null);
        }
    }

}
