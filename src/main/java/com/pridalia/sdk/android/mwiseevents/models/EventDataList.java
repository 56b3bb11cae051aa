package com.pridalia.sdk.android.mwiseevents.models;

/**
 * One key and value of the data sent with an event.
 */
public class EventDataList {

    /**
     * Set only in the constructor; with no setters, a pair never changes once built.
     */
    private String key;
    private String value;

    public EventDataList(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
