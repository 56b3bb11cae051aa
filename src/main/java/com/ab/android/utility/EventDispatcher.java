package com.ab.android.utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Event dispatcher.
 * class for the event bus operations.
 * Allows us to initiate subscriber registration and unregistration
 *
 */
public class EventDispatcher {
    /**
     * Tracks registered subscribers so unRegisterAll can undo them; it is a plain list with no
     * locking.
     */
    private static List<Object> subscribers = new ArrayList<>();

    private EventDispatcher() {
    }

    /**
     * Register.
     *
     * @param aClass the class.
     */
    public static void register(final Object aClass) {
        EventBus eventPoster = EventBus.getDefault();
        // Null is ignored, and an object already registered with the poster is neither added to
        // the list again nor registered twice.
        if (aClass != null && !eventPoster.isRegistered(aClass)) {
            subscribers.add(aClass);
            eventPoster.register(aClass);
        }
    }

    /**
     * Un register all.
     * unregister all the subscribers
     */
    public static void unRegisterAll() {
        // Every tracked subscriber is unregistered with the poster before the list is emptied.
        for (Object subscriber : subscribers) {
            EventBus.getDefault().unregister(subscriber);
        }
        subscribers.clear();
    }

    /**
     * Un register.
     * unregister the subscriber.
     *
     * @param aClass the subscriber
     */
    public static void unregister(final Object aClass) {
        // The object is removed from the list and also unregistered with the poster, even if it
        // was never added through register.
        subscribers.remove(aClass);
        EventBus.getDefault().unregister(aClass);
    }
}
