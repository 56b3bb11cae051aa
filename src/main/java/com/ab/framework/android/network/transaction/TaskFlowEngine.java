package com.ab.framework.android.network.transaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TaskFlowEngine class is a flow engine Application ia needed to develop screens WF is needed to execute the task in
 * defined manner.
 */
public final class TaskFlowEngine {

    /**
     * Flow to get response from service.
     */
    public static final int FLOW_FETCH_FROM_SERVICE = 1;

    /**
     * Flow to get response from cache.
     */
    public static final int FLOW_FETCH_FROM_CACHE = 2;

    /**
     * Flow to store service response.
     */
    public static final int FLOW_STORE_SERVICE_RESPONSE = 3;

    /**
     * Flow to clean cache.
     */
    public static final int FLOW_CLEAR_FROM_CAHCE = 4;

    /**
     * Flow to return if value exists.
     */
    public static final int FLOW_RETURN_IF_VALUE_EXIST = 5;

    /**
     * Flow to return and continue execution.
     */
    public static final int FLOW_RETURN_AND_CONTINUE = 6;

    /**
     * This value matches no case in processWorkFlow, so the step is skipped.
     */
    public static final int FLOW_NO_RESULT = 7;

    private TaskFlowEngine() {
    }

    /**
     * Builds predefined flows.
     */
    public static final class Builder {
        private Builder() {
        }

        /**
         * Build only cache flow work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildCacheOnlyWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            return creatingFlow;
        }

        /**
         * Build Only network flow workFlow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildNoCacheWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            return creatingFlow;
        }

        /**
         * Build network first workFlow then update cache work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildNetworkThenUpdateCacheWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            return creatingFlow;
        }

        /**
         * Build Clear cache work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildClearCacheWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_CLEAR_FROM_CAHCE);
            return creatingFlow;
        }

        /**
         * Build Network then store cache work flow work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildNetworkThenStoreCacheWorkFlow() {
            // This builds the same steps as buildNetworkThenUpdateCacheWorkFlow.
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            return creatingFlow;
        }

        /**
         * Returns Cache if value exists other wise returns network data.
         * If no data exists in cache, network data will be cached.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildCacheFirstWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            // A non-null cache hit ends the flow here; otherwise the service is called, the result
            // is stored, and the cache is read again.
            creatingFlow.addFlow(FLOW_RETURN_IF_VALUE_EXIST);
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            return creatingFlow;
        }

        /**
         * Fetches from cache, then makes the network call, stores the service response
         * and fetches from cache again.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildCacheFirstThenNetworkWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            // The first cache read is overwritten by the later steps, and no step in this flow
            // sends it early, so only the final cache read is returned.
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            return creatingFlow;
        }

        /**
         * Build Network then Clear cache work flow work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildNetworkThenClearCacheWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_CLEAR_FROM_CAHCE);
            return creatingFlow;
        }

        /**
         * Build network first workflow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildNetworkFirstWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            return creatingFlow;
        }

        /**
         * Build clear cache and network first work flow work flow.
         *
         * @return <code>WorkFlow</code>
         */
        public static WorkFlow buildClearCacheAndNetworkFirstWorkFlow() {
            WorkFlow creatingFlow = new WorkFlow();
            creatingFlow.addFlow(FLOW_CLEAR_FROM_CAHCE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_SERVICE);
            creatingFlow.addFlow(FLOW_STORE_SERVICE_RESPONSE);
            creatingFlow.addFlow(FLOW_FETCH_FROM_CACHE);
            return creatingFlow;
        }
    }

    /**
     * WorkflowList class store the entire transaction flow i.e. Cache fetch, Server call etc This method will not check
     * the validity of flow WorkflowList should be created keeping in mind the entire flow
     */
    public static final class WorkFlow implements Serializable {

        /**
         * Steps run in insertion order, and duplicates are allowed and run again.
         */
        private final List<Integer> workFlowList = new ArrayList<>();

        /**
         * Instantiates a new WorkFlow.
         */
        public WorkFlow() {
        }

        /**
         * Adds a flow step to the end of the work flow.
         *
         * @param flowStart int flowstart
         */
        void addFlow(int flowStart) {
            workFlowList.add(flowStart);
        }

        /**
         * Gets work flow list.
         *
         * @return the work flow list
         */
        public List<Integer> getWorkFlowList() {
            // Returns the live list, so callers can change the flow.
            return workFlowList;
        }

        /**
         * Checks whether specified flow exits. Work flow.
         *
         * @param eventFlow flow integer
         * @return true if given flow exists,false otherwise
         */
        public boolean isExists(int eventFlow) {
            // Returns true if the step appears anywhere in the list, however many times.
            return workFlowList.indexOf(eventFlow) != -1;
        }
    }

    /**
     * Flow returns and continues if the flow is FLOW_RETURN_AND_CONTINUE
     *
     * @param <R>                the type parameter
     * @param response           the response
     * @param responseDispatcher the response dispatcher
     */
    static <R extends ITaskResponse> void flowReturnAndContinue(R response, ResponseDispatcher responseDispatcher) {
        // Nothing is sent when no dispatcher is set or no response exists yet.
        if (response != null && responseDispatcher != null) {
            //Post the response
            responseDispatcher.sendResponse(response);
        }
    }

    /**
     * Process the work flow.
     *
     * @param <Q>                the type parameter
     * @param <R>                the type parameter
     * @param flow               the flow
     * @param request            the request
     * @param transaction        the transaction
     * @param responseDispatcher the response dispatcher
     * @return the response of the last executed flow step
     */
    public static <Q extends ITaskRequest, R extends ITaskResponse> R processWorkFlow(WorkFlow flow,
                                                                                                   Q request, ITask<Q, R> transaction, ResponseDispatcher responseDispatcher) {
        R response = null;
        // Looping through each flow
        for (int workFlowItem : flow.getWorkFlowList()) {
            switch (workFlowItem) {
                case TaskFlowEngine.FLOW_FETCH_FROM_SERVICE:
                    // A service fetch always replaces any earlier cache result, including with
                    // null.
                    response = transaction.fetchFromService(request);
                    break;
                case TaskFlowEngine.FLOW_FETCH_FROM_CACHE:
                    response = transaction.fetchFromCache();
                    break;
                case TaskFlowEngine.FLOW_RETURN_AND_CONTINUE:
                    flowReturnAndContinue(response, responseDispatcher);
                    break;
                case TaskFlowEngine.FLOW_RETURN_IF_VALUE_EXIST:
                    if (response != null) {
                        // This returns early, and the later steps, including store, do not run.
                        return response;
                    }
                    break;
                case TaskFlowEngine.FLOW_STORE_SERVICE_RESPONSE:
                    // Stores the latest response, which may be null or a cache result; the return
                    // value is discarded.
                    transaction.storeServiceResponse(response);
                    break;
                case TaskFlowEngine.FLOW_CLEAR_FROM_CAHCE:
                    transaction.cleanCache();
                    break;
                default:
                    break;
            }
        }
        return response;
    }
}
