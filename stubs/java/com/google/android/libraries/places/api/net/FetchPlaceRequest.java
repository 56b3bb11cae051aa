/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places.api); the served 6.x
 * releases dropped the members the app calls. Written from the app's calls
 * (PlaceAutocompleteAdapter, the fuel finder fragments). There is no Places service here: the
 * places known are those a test gives Places.setKnownPlaces (none otherwise), so autocomplete
 * answers from them and fetching any other place id fails.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/** Every field of a known place is answered, whichever fields are asked for. */
public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    /**
     * placeFields is dropped here, unlike the real request, which keeps them.
     */
    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public static final class Builder {
        private final String placeId;

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(placeId);
        }
    }
}
