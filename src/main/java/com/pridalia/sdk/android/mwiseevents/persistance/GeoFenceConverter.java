/*
 * Converts a trigger's geofence to and from JSON text with Gson so Room can keep it in a single
 * column, mapping null to null in both directions.
 */
package com.pridalia.sdk.android.mwiseevents.persistance;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.pridalia.sdk.android.mwiseevents.service.response.GeoFence;

/**
 * Stores a trigger's geofence as JSON text in its row.
 */
public class GeoFenceConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String fromGeoFence(GeoFence geoFence) {
        return geoFence == null ? null : gson.toJson(geoFence);
    }

    @TypeConverter
    public GeoFence toGeoFence(String geoFence) {
        return geoFence == null ? null : gson.fromJson(geoFence, GeoFence.class);
    }
}
