package com.ab.android.appconfig.service;

import com.ab.android.appconfig.service.transaction.AppConfigApiCallBack;
import com.ab.android.appconfig.service.transaction.AppConfigTask;
import com.ab.android.appconfig.viewmodel.AppConfigBaseViewModel;
import com.ab.framework.android.network.exception.InvalidRequestException;
import com.ab.framework.android.network.transaction.TaskFlowEngine;
import com.ab.framework.android.network.transaction.TaskManager;
import com.obrelia.mpl.common.BackendOverride;

import org.greenrobot.eventbus.Subscribe;

/**
 * Entry point of the app config SDK: downloads the config through TaskManager and reports back
 * through the callback once the config is stored and loaded.
 */
public final class AppConfigServiceManager {

    private AppConfigServiceManager() {
    }

    /**
     * Runs AppConfigTask (download, then store) for the given URL; TaskManager must be initialized.
     * The callback is called on the thread TaskManager delivers responses on.
     *
     * @param callBack     <code>AppConfigApiCallBack</code>
     * @param appConfigUrl <code>String</code> URL of the config JSON
     */
    public static void requestForAppConfigWithCallBack(AppConfigApiCallBack callBack, String appConfigUrl) {
        TaskManager taskManager = TaskManager.getInstance();
        try {
            taskManager.addTransaction(AppConfigTask.TRANSACTION_ID, AppConfigTask.class);
        } catch (InvalidRequestException alreadyAdded) {
            // registered by an earlier request
        }
        // Registered before execute, so the view model is already listening when the response is
        // delivered.
        new AppConfigViewModel(callBack).onRegister();
        // A request already running delivers its response to this view model too.
        taskManager.execute(AppConfigTask.TRANSACTION_ID, TaskFlowEngine.Builder.buildNetworkThenStoreCacheWorkFlow(),
                new AppConfigTask.Request(BackendOverride.apply(appConfigUrl)), false);
    }

    /**
     * Receives the task response once, loads the stored config and calls back.
     */
    public static class AppConfigViewModel extends AppConfigBaseViewModel {

        private final AppConfigApiCallBack mCallBack;

        AppConfigViewModel(AppConfigApiCallBack callBack) {
            mCallBack = callBack;
        }

        @Subscribe
        public void onAppConfigResponse(AppConfigTask.Response response) {
            // Unregisters first, so this view model handles exactly one response and its callback
            // is called at most once.
            onUnRegister();
            if (response.isSuccess()) {
                // Loads from the database, not from the response, so ConfigManager holds exactly
                // what was stored.
                AppConfigTask.updateAppConfigValues();
                // The callback may be null; the stored config is still loaded into ConfigManager.
                if (mCallBack != null) {
                    mCallBack.onDBUpdateSuccess();
                }
            } else if (mCallBack != null) {
                mCallBack.onError(response.getErrorMessage());
            }
        }
    }
}
