/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places.api); the served 6.x
 * releases dropped the members the app calls. Written from the app's calls
 * (PlaceAutocompleteAdapter, the fuel finder fragments). There is no Places service here: the
 * places known are those a test gives Places.setKnownPlaces (none otherwise), so autocomplete
 * answers from them and fetching any other place id fails.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.List;

/**
 * Only the query narrows the answer: with no Places service behind it, countries, types and the
 * session are taken and left unused.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public static final class Builder {
        private String query;

        private Builder() {
        }

        public Builder setCountries(String... countries) {
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
