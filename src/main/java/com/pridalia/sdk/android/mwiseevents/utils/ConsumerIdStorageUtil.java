/*
 * Stores one consumer ID string per instance, which stays null until setConsumerID is called.
 */
package com.pridalia.sdk.android.mwiseevents.utils;

/**
 * Holds the consumer ID.
 */

public class ConsumerIdStorageUtil {
    private String consumerID;

    public String getConsumerID() {
        return consumerID;
    }

    public void setConsumerID(String consumerID) {
        this.consumerID = consumerID;
    }
}
