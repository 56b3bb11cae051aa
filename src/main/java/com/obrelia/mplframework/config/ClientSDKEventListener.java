package com.obrelia.mplframework.config;

import android.os.Bundle;

/**
 * The callbacks are fired when an event occurs in client app and needs client intimation.
 * {@link #onScreenLoadCalled} is triggered by client event on screen load, {@link #onEvent} is used
 * to log / track a user event in client app. To log exceptions or errors thrown by SDK, use
 * {@link #logException}, and {@link #reInitializeApp} to re-initialize/refresh data
 */
public interface ClientSDKEventListener {
    /*This is to be used to listen to user interaction screens.
     * this trigger will come from client application*/
    void onScreenLoadCalled(int screenIdentifier, Bundle pageDetails);

    /*Callback is called to track the user actions in client app*/
    void onEvent(String eventName, Bundle eventDetail);

    //Refer-A-Friend selection callback
    void onReferAFriendSelected();

    /**
     * This callback is used for log any exception/error to client app
     */
    void logException(Throwable exception);

    /*Callback is called to re-initialize the SDK*/
    void reInitializeApp();

}
