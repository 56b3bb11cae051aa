package com.ab.framework.android.network.transaction;

/**
 * This Manager class takes care of maintaining all the Transaction tasks and transactions They are
 * responsible for calling of transactions from client and executing them.
 */

public final class TaskManagerV2 {
    //Singleton Class, One instance of this class will be used thorough the application
    private static final TaskManagerV2 sTransactionManager = new TaskManagerV2();
    /**
     * Object of response dispatcher which takes care of delivering responses back to application.
     */
    private ResponseDispatcher mResponseDispatcher;
    /**
     * Object of TransactionExecutor which takes care of executing multiple transactions in parallel.
     */
    private TaskExecutor mTaskExecutor;

    // Class name used for logging purpose
    private final String TAG = TaskManager.class.getSimpleName();

    // A private Constructor prevents any other class from instantiating.
    private TaskManagerV2() {
    }

    /**
     * Gets default instance of TaskManagerV2 class.
     * Users can use this instance to execute the tasks
     *
     * @return instance of TaskManagerV2
     */
    public static TaskManagerV2 getInstance() {
        // Eagerly created; initializeTransactionManager must run before execute, or execute throws
        // NullPointerException.
        return sTransactionManager;
    }

    /**
     * Execute the given transaction with the specified flow on the executor pool.
     * This is higher version api
     *
     * @param <R>         the request generic type
     * @param <Q>         the response generic type
     * @param transaction the transaction to execute
     * @param flow        the flow
     * @param request     the request
     * @return true if the transaction was submitted
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> boolean execute(ITask<R, Q> transaction, TaskFlowEngine.WorkFlow flow,
                                                                             R request) {
        if (transaction != null) {
            // Unlike TaskManager, no transaction id is set, so the task's run removes id 0 from
            // TaskManager's active map.
            transaction.setReqeust(request);
            transaction.setResponseDispatcher(mResponseDispatcher);
            transaction.setWorkFlow(flow);
            // No duplicate tracking is kept, so the same transaction object can be submitted more
            // than once.
            mTaskExecutor.submit(transaction);
            return true;
        }
        return false;
    }

    /**
     * Execute tranasction With default workFlow
     * This is higher version api
     *
     * @param <R>         the type parameter
     * @param <Q>         the type parameter
     * @param transaction the transaction
     * @param request     the request
     * @return true if the transaction was submitted
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> boolean execute(ITask<R, Q> transaction, R request) {
        if (transaction != null) {
            transaction.setReqeust(request);
            transaction.setResponseDispatcher(mResponseDispatcher);
            // No work flow is set, so it stays at whatever the object already held, which is null
            // for a fresh AbstractTask.
            mTaskExecutor.submit(transaction);
            return true;
        }
        return false;
    }

    /**
     * Initialize the Transaction manager with core and max executor threads
     * <p>
     * Only one time initialization
     * This has to be done in application class as framework can cache the data in the disk
     * <p>
     * This is higher version api
     *
     * @param corePoolSize        minimum threads to keep in the Transaction executor pool
     * @param maxTransactionCount max threads to execute parallel transactions in the Transaction executor pool
     */
    public void initializeTransactionManager(int corePoolSize, int maxTransactionCount) {
        // A later call replaces the executor and dispatcher without shutting down the old ones.
        mTaskExecutor = new TaskExecutor(corePoolSize, maxTransactionCount);
        mResponseDispatcher = new ResponseDispatcher();
    }

    /**
     * Shuts down the framework and services it offers.
     * User(Framework) calls this when
     * -> It is certain that no more transactions will be submitted.
     * -> No niw data is expected from server or disk(cache)
     */
    public void shutdown() {
        //Shutdown the executor first
        if (mTaskExecutor != null && mResponseDispatcher != null) {
            //Shutdown the Executors
            mTaskExecutor.shutdown();
            // Only the executor and queued responses are cleared; TaskManager's maps are not
            // touched.
            mResponseDispatcher.removeCallbacksAndMessages(null);
        }
    }
}
