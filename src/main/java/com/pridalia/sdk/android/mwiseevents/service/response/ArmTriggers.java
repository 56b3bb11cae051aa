/*
 * Plain data holder for one arm trigger as carried in ArmTriggersResponse: name, description, id
 * and type strings plus a GeoFence. MWiseDAO.saveAppConfigParams copies every field into an
 * MWiseEntity before storing it, so a field added here is not persisted until that copy step also
 * sets it. All fields start null until set.
 */
package com.pridalia.sdk.android.mwiseevents.service.response;

public class ArmTriggers {

    private String eventName;
    private String eventDescription;
    private String armTriggerId;
    private String eventType;
    private GeoFence geoFence;

    public String getEventName() {
        return eventName;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getArmTriggerId() {
        return armTriggerId;
    }

    public String getEventType() {
        return eventType;
    }

    public GeoFence getGeoFence() {
        return geoFence;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setArmTriggerId(String armTriggerId) {
        this.armTriggerId = armTriggerId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setGeoFence(GeoFence geoFence) {
        this.geoFence = geoFence;
    }
}
