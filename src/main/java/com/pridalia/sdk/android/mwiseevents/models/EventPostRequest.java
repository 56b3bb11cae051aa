package com.pridalia.sdk.android.mwiseevents.models;

import java.util.List;

/**
 * An event to post for a user: the user id is the consumer id of the event URL.
 */
public class EventPostRequest {

    private String userId;
    private String emailId;
    private List<EventDataList> eventDataLists;

    /**
     * The list is kept as given, not copied, so later changes by the caller show through
     * getEventDataLists.
     */
    public EventPostRequest(String userId, String emailId, List<EventDataList> eventDataLists) {
        this.userId = userId;
        this.emailId = emailId;
        this.eventDataLists = eventDataLists;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public List<EventDataList> getEventDataLists() {
        return eventDataLists;
    }
}
