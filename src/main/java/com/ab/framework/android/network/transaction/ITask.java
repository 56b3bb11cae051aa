package com.ab.framework.android.network.transaction;

/**
 * Basic framework of application http 1_1 task
 */

public interface ITask<Q extends ITaskRequest, R extends ITaskResponse> extends Runnable {

    /**
     * Set response dispatcher to the task.
     * @param responseDispatcher <code>ResponseDispatcher</code>
     */
    void setResponseDispatcher(ResponseDispatcher responseDispatcher);

    /**
     * Set the request handled by the task.
     * @param taskRequest <code>Q</code>
     */
    void setReqeust(Q taskRequest);

    /**
     * Set workflow.
     * Work flow used to execute the task.  For a task application will set work flow
     *
     * @param workFlow <code>WorkFlow</code>
     */
    void setWorkFlow(TaskFlowEngine.WorkFlow workFlow);

    /**
     * Used by framework to set transaction ID to the task.
     * @param transactionId transaction ID
     */
    void setTransactionId(int transactionId);

    /**
     * Application can implement this method to get response from cache. Framework has default implementation.
     * @return <code>R</code>
     */
    R fetchFromCache();

    /**
     * Application can implement this method to get response from service.
     * @param request the request
     * @return <code>R</code>
     */
    R fetchFromService(Q request);

    /**
     * Framework to store response form service.
     * @param response <code>R</code>
     * @return <code>R</code>
     */
    R storeServiceResponse(R response);

    /**
     * Application can implement this method to clean the cache. Framework has default implementation.
     */
    void cleanCache();

}
