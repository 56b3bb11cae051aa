/*
 * Abstract data-binding observable base for view models that ties each instance to
 * EventDispatcher: onRegister subscribes it and onUnRegister removes it, so callers pair the two
 * calls around the model's active life.
 */
package com.ab.android.appconfig.viewmodel;

import android.util.Log;

import androidx.databinding.BaseObservable;

import com.ab.android.utility.EventDispatcher;

import org.greenrobot.eventbus.EventBusException;

public abstract class AppConfigBaseViewModel extends BaseObservable {

    private static final String TAG = "AppConfigBaseViewModel";

    /**
     * Shared state codes for subclasses to report loading, success and errors.
     */
    public static final int ON_LOADING = 10;
    public static final int ON_SUCCESS = 11;
    public static final int ON_ERROR = 12;

    public static final int ON_TOKEN_INVALID_ERROR = 16;


    public void onRegister() {
        try {
            EventDispatcher.register(this);
        } catch (EventBusException e) {
            // A registration failure is logged and swallowed, so the caller carries on without a
            // subscription.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void onUnRegister() {
        EventDispatcher.unregister(this);
    }


}
