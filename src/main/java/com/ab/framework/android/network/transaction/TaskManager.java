package com.ab.framework.android.network.transaction;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.ab.framework.android.network.exception.InvalidRequestException;
import com.ab.framework.android.network.transaction.sync.SyncTaskRequest;
import com.ab.framework.android.utility.Common;
import com.obrelia.mpl.common.ContextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This Manager class takes care of maintaining all the Transaction tasks and transactions They are
 * responsible for calling of transactions from client and executing them.
 * They also manage which transactions executed at any point of time.
 * Users can query the manager how many active transactions are running currently.
 */

public final class TaskManager {
    //Singleton Class, One instance of this class will be used thorough the application
    private static final TaskManager S_TASK_MANAGER = new TaskManager();
    //Map of registered transactions
    private final TaskMap mTransactionList = new TaskMap();
    // Map of active transactions
    private final Map<Integer, ITask> mActiveTransactionList = new ConcurrentHashMap<>();
    //Map of Sync adapter content observer
    private final Map<Uri, Integer> mContentObserverList = new ConcurrentHashMap<>();
    // List of sync adapter transacion and accounts
    private final Map<Integer, Account> mSyncAdapterAccountList = new ConcurrentHashMap<>();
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
    //authority used by the transactions.
    private String syncAdapterAuthority;
    //Transaction account name used in sync transactions
    private String transactionAccountName = "TransactionID";

    // A private Constructor prevents any other class from instantiating.
    private TaskManager() {
    }

    /**
     * Gets defalut instance of TaskManager class.
     * Users can use this instance to execute the tasks
     *
     * @return instance of TaskManager
     */
    public static TaskManager getInstance() {
        // The instance is created eagerly, but it cannot execute anything until
        // initializeTransactionManager has run.
        return S_TASK_MANAGER;
    }

    /**
     * Gets transaction sync account.
     *
     * @param context       the application context
     * @param transactionID the transaction id used to initiate the Sync
     * @return the transaction sync account
     */
    private Account getTransactionSyncAccount(Context context, int transactionID) {
        // Accounts are cached per transaction id, but all of them share one account name and type.
        Account account = mSyncAdapterAccountList.get(transactionID);
        if (account == null) {
            AccountManager accountManager = AccountManager.get(context);
            account = new Account(transactionAccountName, context.getPackageName());
            // If adding the account fails, for example because it already exists, the account is
            // still returned but is not cached or configured for sync.
            if (accountManager.addAccountExplicitly(account, null, null)) {
                // A syncable value of 1 enables sync for the authority; automatic sync is turned
                // off, so syncs run only when requested.
                ContentResolver.setIsSyncable(account, syncAdapterAuthority, 1);
                ContentResolver.setSyncAutomatically(account, syncAdapterAuthority, false);
                mSyncAdapterAccountList.put(transactionID, account);
            }
        }
        return account;
    }

    /**
     * Add transaction to the Manager's pool of available transactions.
     * This method is only needed to be called once as a part of framework initialization.
     *
     * @param transactionID    the transaction id used to initiate the Sync
     * @param transactionClass the transaction class
     * @throws InvalidRequestException the invalid request exception
     */
    public void addTransaction(int transactionID, Class<? extends ITask> transactionClass) throws InvalidRequestException {
        // Each id can be registered only once, and a later class for the same id is rejected.
        Class<? extends ITask> existingClass = mTransactionList.get(transactionID);
        if (existingClass != null) {
            throw new InvalidRequestException("Duplicate transactionId");
        }
        mTransactionList.put(transactionID, transactionClass);
    }

    /**
     * Execute transaction on defined thread with a specified transaction ID and flow.
     * Use this method only when you want to execute the task parallel manner.
     *
     * @param <R>           the request generic type
     * @param <Q>           the response generic type
     * @param transactionID the transaction id used to execute
     * @param flow          the flow
     * @param request       the request
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> void executeByWorkerThread(int transactionID, TaskFlowEngine.WorkFlow flow, R request) {
        // This runs synchronously on the caller's thread, bypasses the active map and duplicate
        // check, and still removes the id from the active map when it finishes.
        ITask<R, Q> transactionImpl = getTransaction(transactionID, flow, request);
        if (transactionImpl != null) {
            transactionImpl.run();
        }
    }

    /**
     * Execute given transaction set of operations.
     * Get the transaction engine based on the transactionID ,
     * put in active transactions map and pass it to Executor pool
     *
     * @param <R>           the request generic type
     * @param <Q>           the response generic type
     * @param transactionID transactionID
     * @param flow          workflow to execute
     * @param request       the request
     * @param force         if force is set to ture it skips the duplicate transaction check and allows to execute the transaction even if it is in the active transactions map
     * @return true if the transaction is executed successfully
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> boolean execute(int transactionID, TaskFlowEngine.WorkFlow flow, R request, boolean force) {
        ITask<R, Q> transactionImpl = null;
        if (!force) {
            // If a task with this id is active and force is false, the method returns false
            // without starting anything.
            transactionImpl = mActiveTransactionList.get(transactionID);
        }
        if (transactionImpl == null) {
            transactionImpl = getTransaction(transactionID, flow, request);
            if (transactionImpl != null) {
                // With force set, this overwrites the earlier active entry, and whichever task
                // finishes first clears the id for both.
                mActiveTransactionList.put(transactionID, transactionImpl);
                // Throws NullPointerException if initializeTransactionManager has not been called.
                mTaskExecutor.submit(transactionImpl);
                return true;
            }
        }
        return false;
    }

    /**
     * Execute a transaction as a sync adapter.
     *
     * @param syncTaskRequest the sync adapter request
     */
    public void executeSync(SyncTaskRequest syncTaskRequest) {
        Context context = ContextUtils.getApplicationContext();
        Account account = getTransactionSyncAccount(context, syncTaskRequest.getTransactionID());
        if (syncTaskRequest.isPeriodicSync()) {
            ContentResolver.addPeriodicSync(account, syncAdapterAuthority, syncTaskRequest.getSyncAdapterReqeustBundle(), syncTaskRequest.getPollFrequency());
        } else {
            ContentResolver.requestSync(account, syncAdapterAuthority, syncTaskRequest.getSyncAdapterReqeustBundle());
        }
    }

    /**
     * Execute given transaction set of operations.
     * Get the transaction engine based on the transactionID ,
     * put in active transactions map and pass it to Executor pool
     *
     * @param <R>           the request generic type
     * @param <Q>           the response generic type
     * @param transactionID transactionID
     * @param request       the request
     * @param force         if force is set to ture it skips the duplicate transaction check and allows to execute the transaction even if it is in the active transactions map
     * @return true if the transaction is executed successfully
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> boolean execute(int transactionID, R request, boolean force) {
        ITask<R, Q> transactionImpl = null;
        if (!force) {
            transactionImpl = mActiveTransactionList.get(transactionID);
        }
        if (transactionImpl == null) {
            // The flow is null, so the task fails in processWorkFlow unless its run method is
            // overridden; AbstractTask.run is final, so its subclasses always take that path.
            transactionImpl = getTransaction(transactionID, null, request);
            if (transactionImpl != null) {
                mActiveTransactionList.put(transactionID, transactionImpl);
                mTaskExecutor.submit(transactionImpl);
                return true;
            }
        }
        return false;
    }

    /**
     * Execute transaction using transactionID and workFlow.
     *
     * @param <R>           the request generic type
     * @param <Q>           the response generic type
     * @param transactionID the transaction id used to execute
     * @param flow          the flow
     * @param request       the request
     * @return true, if transaction executed successfully
     */
    public <R extends ITaskRequest, Q extends ITaskResponse> boolean execute(int transactionID, TaskFlowEngine.WorkFlow flow, R request) {
        // Defaults to the duplicate check.
        return execute(transactionID, flow, request, false);
    }

    /**
     * Gets number of active transactions.
     * This method will be useful to determine how many transactions are running parallel in the application
     *
     * @return number of active transactions
     */
    public int getActiveTransactionCount() {
        // Counts only tasks submitted through execute and not yet finished.
        return mActiveTransactionList.size();
    }

    /**
     * Gets Transaction implementation for passed transaction ID.
     *
     * @param <R>           the type parameter
     * @param <Q>           the type parameter
     * @param transactionID <code>int</code> transactionID
     * @param flow          <code>WorkFlow</code> flow
     * @param request       <code>Q</code> request
     * @return <code>ITask</code> instance of ITask based on the transaction ID
     */
    @SuppressWarnings("unchecked")
    <R extends ITaskRequest, Q extends ITaskResponse> ITask<R, Q> getTransaction(int transactionID, TaskFlowEngine.WorkFlow flow, R request) {
        try {
            Class<? extends ITask> classObj = mTransactionList.get(transactionID);
            if (classObj != null) {
                // Needs an accessible no-argument constructor; otherwise the exception is logged
                // and null is returned, and execute then returns false.
                ITask<R, Q> taskObj = (ITask<R, Q>) classObj.newInstance();
                taskObj.setReqeust(request);
                taskObj.setResponseDispatcher(mResponseDispatcher);
                taskObj.setWorkFlow(flow);
                // The id is set last, but all four setters must run before the task is submitted.
                taskObj.setTransactionId(transactionID);
                return taskObj;
            }
        } catch (Exception e) {
            // Failures are logged rather than thrown, so callers see only a null result.
            Common.printStackTrace(e, TAG);
        }
        return null;
    }

    /**
     * Initialize the Transaction manager with core and max executor threads
     * <p>
     * Only one time initialization
     * This has to be done in application class as framework can cache the data in the disk
     *
     * @param syncAdapterAuthority authority used in sync transactions
     * @param corePoolSize         minimum threads to keep in the Transaction executor pool
     * @param maxTransactionCount  max threads to execute parallel transactions in the Transaction executor pool
     */
    public void initializeTransactionManager(String syncAdapterAuthority, int corePoolSize, int maxTransactionCount) {
        this.syncAdapterAuthority = syncAdapterAuthority;
        // Calling this again replaces the executor and dispatcher without shutting down the old
        // ones.
        mTaskExecutor = new TaskExecutor(corePoolSize, maxTransactionCount);
        // The dispatcher binds to the calling thread's Looper, so call this on the main thread if
        // responses must arrive there.
        mResponseDispatcher = new ResponseDispatcher();
    }

    /**
     * Framework will call this method to regestring to content observer.
     */
    public void registerObserver(Uri uri, boolean syncToNetwork, int transactionId, TaskFlowEngine.WorkFlow workFlow) {
        ContentResolver contentResolver = ContextUtils.getApplicationContext().getContentResolver();
        // put returns null only for a new URI, so each URI gets one observer; a second call
        // replaces the mapped id but registers nothing.
        if (mContentObserverList.put(uri, transactionId) == null && contentResolver != null) {
            contentResolver.registerContentObserver(uri, true,
                    new TaskObserver(syncToNetwork, transactionId, workFlow));
        }
    }

    /**
     * A method to remove the transaction engine from the active transactions list.
     * This will be called by framework when a transactions execution is completed.
     *
     * @param transactionID int transactionId
     */
    public void removeActiveTransaction(int transactionID) {
        mActiveTransactionList.remove(transactionID);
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
            // Drops responses still queued for delivery; tasks already running continue and may
            // still post.
            mResponseDispatcher.removeCallbacksAndMessages(null);
        }
        //Empty all other lists
        mTransactionList.clear();
        //Clean to ensure remaining transactions not executed again
        mActiveTransactionList.clear();
        // Content observers stay registered with the resolver, and only the map is cleared, so a
        // later registerObserver for the same URI registers a second observer.
        mContentObserverList.clear();
        // Accounts added with AccountManager are not removed.
        mSyncAdapterAccountList.clear();
    }
}
