package com.obrelia.mplframework.utils;

import java.util.Observable;

/**
 * Process-wide observable; observers registered on the single instance receive every updateValue
 * call.
 */
public class ProximityObserver extends Observable {

    private static ProximityObserver instance = new ProximityObserver();

    /**
     * Private constructor for singleton
     */
    private ProximityObserver() {

    }

    /**
     * Returns the singleton instance
     *
     * @return {@link ProximityObserver}
     */
    public static ProximityObserver getInstance() {

        return instance;
    }

    /**
     * Marks this observable as changed and notifies observers with the given value
     *
     * @param data value passed to the observers
     */
    public void updateValue(Object data) {
        // setChanged must come first, because Observable only notifies observers when the changed
        // flag is set, and notifying clears it.
        synchronized (this) {
            setChanged();
            notifyObservers(data);
        }
    }

}
