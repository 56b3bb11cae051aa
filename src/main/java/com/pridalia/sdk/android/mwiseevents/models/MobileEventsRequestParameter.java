/*
 * Holds the fields of one event post as plain strings plus the event's key/value list. Each field
 * has its own setter, none is checked or required, and a field that is never set stays null.
 */
package com.pridalia.sdk.android.mwiseevents.models;

import java.util.List;

/**
 * Body of an event post.
 */
public class MobileEventsRequestParameter {

    private String clientId;
    private String emailId;
    private String date;
    private String time;
    private String timeZone;
    private String partnerId;
    private String walletId;
    private String country;
    private String eventName;
    private String eventType;
    /**
     * Keeps the list passed to setEventData itself, so later changes to that list show up here.
     */
    private List<EventDataList> eventData;
    /**
     * Set on its own: nothing here derives it from, or checks it against, date, time or timeZone.
     */
    private String dateTime;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventData(List<EventDataList> eventData) {
        this.eventData = eventData;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
