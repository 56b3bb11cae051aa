/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places.api); the served 6.x
 * releases dropped the members the app calls. Written from the app's calls
 * (PlaceAutocompleteAdapter, the fuel finder fragments). There is no Places service here: the
 * places known are those a test gives Places.setKnownPlaces (none otherwise), so autocomplete
 * answers from them and fetching any other place id fails.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static boolean initialized;
    private static List<Place> knownPlaces = Collections.emptyList();

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            throw new IllegalArgumentException("Places API key missing");
        }
        initialized = true;
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialize(context, apiKey);
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient(knownPlaces);
    }

    /** For tests only: the places that clients made from now on know. */
    public static void setKnownPlaces(List<Place> places) {
        knownPlaces = new ArrayList<>(places);
    }
}
