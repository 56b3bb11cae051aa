package com.ab.framework.android.network.transaction.sync;

import android.os.Bundle;

import com.ab.framework.android.network.transaction.TaskFlowEngine;

/**
 * Request to run a registered transaction through the sync adapter, once or periodically.
 * Built with {@link Builder}.
 */
public final class SyncTaskRequest {

    /**
     * Key of the transaction ID in the sync adapter bundle.
     */
    public static final String KEY_TRANSACTION_ID = "transactionID";

    private final int mTransactionID;
    private final TaskFlowEngine.WorkFlow mWorkFlow;
    private final boolean mPeriodicSync;
    private final long mPollFrequency;

    /**
     * build checks nothing. An unset transaction ID is 0, an unset workflow is null, and an unset
     * poll frequency is 0.
     */
    private SyncTaskRequest(Builder builder) {
        mTransactionID = builder.mTransactionID;
        mWorkFlow = builder.mWorkFlow;
        mPeriodicSync = builder.mPeriodicSync;
        mPollFrequency = builder.mPollFrequency;
    }

    public int getTransactionID() {
        return mTransactionID;
    }

    public TaskFlowEngine.WorkFlow getWorkFlow() {
        return mWorkFlow;
    }

    public boolean isPeriodicSync() {
        return mPeriodicSync;
    }

    /**
     * Poll frequency in seconds, used only for a periodic sync.
     */
    public long getPollFrequency() {
        return mPollFrequency;
    }

    /**
     * Extras handed to the sync adapter; a sync bundle takes only simple values, so it carries the
     * transaction ID the adapter runs.
     *
     * @return <code>Bundle</code>
     */
    public Bundle getSyncAdapterReqeustBundle() {
        Bundle bundle = new Bundle();
        // Only the transaction ID is put in the bundle; the workflow and poll frequency are not.
        bundle.putInt(KEY_TRANSACTION_ID, mTransactionID);
        return bundle;
    }

    /**
     * Builder of {@link SyncTaskRequest}.
     */
    public static final class Builder {
        private int mTransactionID;
        private TaskFlowEngine.WorkFlow mWorkFlow;
        private boolean mPeriodicSync;
        private long mPollFrequency;

        public Builder setTransactionID(int transactionID) {
            mTransactionID = transactionID;
            return this;
        }

        public Builder setWorkFlow(TaskFlowEngine.WorkFlow workFlow) {
            mWorkFlow = workFlow;
            return this;
        }

        public Builder setPeriodicSync(boolean periodicSync) {
            mPeriodicSync = periodicSync;
            return this;
        }

        /**
         * Seconds. The value is read only when periodic sync is set.
         */
        public Builder setPollFrequency(long pollFrequency) {
            mPollFrequency = pollFrequency;
            return this;
        }

        public SyncTaskRequest build() {
            return new SyncTaskRequest(this);
        }
    }
}
