package com.ab.framework.android.network.transaction;

/**
 * AbstractTask class acts as a parent class of all the task classes
 */
public abstract class AbstractTask<R extends ITaskRequest, Q extends ITaskResponse> implements ITask<R, Q> {

    /**
     * Flow
     */
    private TaskFlowEngine.WorkFlow mWorkFlow;

    /**
     * Task to perform
     */
    protected R mTransactionR;

    /**
     * Used to remove this task from TaskManager's active map once it finishes.
     */
    private int mTransactionID;

    /**
     * Response dispatcher.
     */
    private ResponseDispatcher mResponseDispatcher;

    @Override
    public final void setResponseDispatcher(ResponseDispatcher responseDispatcher) {
        mResponseDispatcher = responseDispatcher;
    }

    @Override
    public final void setReqeust(R transactionR) {
        mTransactionR = transactionR;
    }

    @Override
    public final void setWorkFlow(TaskFlowEngine.WorkFlow workFlow) {
        mWorkFlow = workFlow;
    }

    @Override
    public final void setTransactionId(int transactionID) {
        mTransactionID = transactionID;
    }

    /**
     * By default there is no cache, so cache steps in a work flow leave the response null.
     */
    @Override
    public Q fetchFromCache() {
        return null;
    }

    /**
     * This has no request parameter, so it does not override ITask.fetchFromService(Q); subclasses
     * must implement that method themselves.
     */
    public Q fetchFromService() {
        return null;
    }

    /**
     * By default this returns null; processWorkFlow ignores the return value anyway.
     */
    @Override
    public Q storeServiceResponse(Q response) {
        return null;
    }

    @Override
    public void cleanCache() {
    }

    public void fetchInAsyncFromService() {
    }

    /**
     * Execute the flow.
     */
    @Override
    public final void run() {
        // Runs on an executor thread; an empty work flow makes response null.
        Q response = TaskFlowEngine.processWorkFlow(mWorkFlow, mTransactionR, this, mResponseDispatcher);
        // Removed before dispatch so a new execute for the same id can start while the response is
        // delivered.
        TaskManager.getInstance().removeActiveTransaction(mTransactionID);
        if (response != null) {
            // A null response is never posted to subscribers.
            mResponseDispatcher.sendResponse(response);
        }
    }

    /**
     * Get response dispatcher
     *
     * @return <code>ResponseDispatcher</code>
     */
    protected ResponseDispatcher getResponseDispatcher() {
        return mResponseDispatcher;
    }

    /**
     * Deliver response from external.
     *
     * @param <T>               the type parameter
     * @param transactionResult the transaction result
     */
    protected <T extends ITaskResponse> void deliverResponseFromExternal(T transactionResult) {
        // This bypasses the handler and posts on the calling thread.
        TaskManager.getInstance().removeActiveTransaction(mTransactionID);
        ResponseDispatcher.deliverResponse(transactionResult);
    }

    /**
     * Prepare final URL from given URL parts.
     *
     * @param baseURL <code>String</code> URL parts, joined in order
     * @return <code>String</code>  final URL
     */
    protected String prepareURL(String... baseURL) {
        // The parts are joined with no separators, so "a/" and "b" give "a/b"; no parts give "".
        StringBuilder url = new StringBuilder();
        for (String partURL : baseURL) {
            url.append(partURL);
        }
        return url.toString();
    }

}
