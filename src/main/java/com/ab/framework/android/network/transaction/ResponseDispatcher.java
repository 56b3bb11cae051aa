package com.ab.framework.android.network.transaction;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Response dispatcher class will handle dispatching back the results in the right thread
 */

public final class ResponseDispatcher extends Handler {

    /**
     * A static list shared by all dispatchers, with no locking.
     */
    private static List<Object> subscribers = new ArrayList<>();

    /**
     * Handler's no-argument constructor binds to the Looper of the creating thread, so build this
     * on the thread that should receive responses.
     */
    public ResponseDispatcher() {
        super();
    }

    /**
     * Register.
     *
     * @param subscriber the subscriber
     */
    public static void register(final Object subscriber) {
        subscribers.add(subscriber);
        // This registers the subscriber with the bus so it receives posted responses.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Un register all.
     */
    public static void unRegisterAll() {
        for (Object subscriber : subscribers) {
            EventBus.getDefault().unregister(subscriber);
        }
        subscribers.clear();
    }

    /**
     * Un register.
     *
     * @param subscriber the subscriber
     */
    public static void unregister(final Object subscriber) {
        subscribers.remove(subscriber);
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Handle a response sent through sendResponse and deliver it on this handler's thread.
     */
    @Override
    public void handleMessage(Message msg) {

        // The cast fails if a message sent by another path carries a non-ITaskResponse object; a
        // null obj is skipped.
        ITaskResponse response = (ITaskResponse) msg.obj;
        if (response != null) {
            deliverResponse(response);
        }
    }

    /**
     * Send the response back to the source i.e. Framework or Screens
     *
     * @param response Response returned from the server
     */
    public <R extends ITaskResponse> void sendResponse(R response) {
        // The message targets this handler, so delivery happens later on the handler's Looper
        // thread.
        Message message = obtainMessage();
        message.obj = response;
        message.sendToTarget();
    }

    /**
     * Deliver response.
     *
     * @param <R>          the type parameter
     * @param taskResponse the transaction response
     */
    public static <R extends ITaskResponse> void deliverResponse(R taskResponse) {
        //post delivers the response to the registered subscribers
        EventBus.getDefault().post(taskResponse);
    }
}
