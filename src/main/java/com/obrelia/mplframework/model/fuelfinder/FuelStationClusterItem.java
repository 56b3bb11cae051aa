/*
 * Adapts one fuel station to the ClusterItem interface. The constructor fixes a LatLng, a snippet
 * and the mobile pay and preferred flags, and the interface getters report them back.
 */
package com.obrelia.mplframework.model.fuelfinder;

import androidx.annotation.Nullable;

import com.obrelia.mplframework.widget.mapcluster.ClusterItem;
import com.google.android.gms.maps.model.LatLng;

/**
 * Custom Cluster item.
 */
public class FuelStationClusterItem implements ClusterItem {
    private final LatLng location;
    private final String snippet;
    private final boolean hasMobilePay;
    private final boolean isPreferred;

    public FuelStationClusterItem( LatLng aLocation, String aSnippet, boolean aHasMobilePay, boolean aIsPreferred) {
        location = aLocation;
        snippet = aSnippet;
        hasMobilePay = aHasMobilePay;
        isPreferred = aIsPreferred;
    }

    /**
     * No title is stored, so this always returns null.
     */
    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return snippet;
    }

    @Nullable
    @Override
    public boolean getHasMobilePay() {
        return hasMobilePay;
    }

    @Nullable
    @Override
    public boolean getIsPreferred() {
        return isPreferred;
    }

    /**
     * Reads from the stored LatLng, so a null location given to the constructor throws
     * NullPointerException here rather than at construction.
     */
    @Override
    public double getLatitude() {
        return location.latitude;
    }

    @Override
    public double getLongitude() {
        return location.longitude;
    }
}
