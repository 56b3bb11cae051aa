/*
 * Plain request holder with no logic: each field is set on its own and read back unchanged. No
 * annotation renames a field, so a reflective JSON mapper writes them under these names. Unset
 * strings and the list stay null.
 */
package com.obrelia.mplframework.model.mobileEvents;

import com.pridalia.sdk.android.mwiseevents.models.EventDataList;
import java.util.List;

/**
 * A mobile event sent to the events endpoint: who sent it, when, and the event name, type and
 * data.
 */
public class MobileEventsRequestParameter {

    /**
     * clientId, partnerId, walletId and userId are independent strings; nothing here requires any
     * of them or ties them together.
     */
    private String clientId;
    private String partnerId;
    private String walletId;
    private String userId;
    private String country;
    private String eventName;
    private String eventType;
    /**
     * The moment is held in four separate strings with no format fixed here. Whoever fills them
     * must keep date, time, timeZone and dateTime describing the same instant, because nothing
     * derives one from the others.
     */
    private String date;
    private String time;
    private String timeZone;
    private String dateTime;
    /**
     * Uses EventDataList from the events SDK, so the data entries take that SDK's shape. Null, not
     * empty, until set.
     */
    private List<EventDataList> eventData;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<EventDataList> getEventData() {
        return eventData;
    }

    public void setEventData(List<EventDataList> eventData) {
        this.eventData = eventData;
    }
}
