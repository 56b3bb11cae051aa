/*
 * One row of the mwiseEvents table: an arm trigger's event name, type, id, description, update
 * time and geofence, with a row id that Room assigns on insert.
 */
package com.pridalia.sdk.android.mwiseevents.persistance.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.pridalia.sdk.android.mwiseevents.service.response.GeoFence;

/**
 * One stored arm trigger: the events that may be posted.
 */
@Entity(tableName = "mwiseEvents")
public class MWiseEntity {

    public String eventType;
    public String eventName;
    public String armTriggerId;
    public String eventDescription;
    public String updatdTime;

    /**
     * With autoGenerate, an id of 0 on insert lets Room pick the next row id. A row whose id is
     * already set replaces the stored row with that id under the DAO's REPLACE insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Private, unlike the other columns, so Room reads and writes it through getGeoFence and
     * setGeoFence, storing it as JSON text via GeoFenceConverter.
     */
    private GeoFence geoFence;

    public String getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public GeoFence getGeoFence() {
        return geoFence;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setArmTriggerId(String armTriggerId) {
        this.armTriggerId = armTriggerId;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setUpdatdTime(String updatdTime) {
        this.updatdTime = updatdTime;
    }

    public void setGeoFence(GeoFence geoFence) {
        this.geoFence = geoFence;
    }
}
