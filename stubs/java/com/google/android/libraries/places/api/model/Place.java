/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places.api); the served 6.x
 * releases dropped the members the app calls. Written from the app's calls
 * (PlaceAutocompleteAdapter, the fuel finder fragments). There is no Places service here: the
 * places known are those a test gives Places.setKnownPlaces (none otherwise), so autocomplete
 * answers from them and fetching any other place id fails.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Place {

    /**
     * Only the fields the app asks for are listed; the real enum has many more.
     */
    public enum Field {
        ID,
        NAME,
        LAT_LNG,
        DISPLAY_NAME,
        LOCATION
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<String> types;

    /** A place as a test makes one for Places.setKnownPlaces; types as "locality", "gas_station". */
    public Place(String id, String name, String address, LatLng latLng, List<String> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.types = new ArrayList<>(types);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLng getLocation() {
        return latLng;
    }

    public List<String> getTypes() {
        return types;
    }
}
