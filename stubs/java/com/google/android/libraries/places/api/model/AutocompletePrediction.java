/*
 * Stand-in for Google's Places SDK (com.google.android.libraries.places.api); the served 6.x
 * releases dropped the members the app calls. Written from the app's calls
 * (PlaceAutocompleteAdapter, the fuel finder fragments). There is no Places service here: the
 * places known are those a test gives Places.setKnownPlaces (none otherwise), so autocomplete
 * answers from them and fetching any other place id fails.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

/** A place that matches a query; the style given marks the part of the text that matched. */
public class AutocompletePrediction {
    private final Place place;
    private final String query;

    public AutocompletePrediction(Place place, String query) {
        this.place = place;
        this.query = query;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return marked(place.getName(), matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return marked(place.getAddress(), matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        String address = place.getAddress();
        return marked(TextUtils.isEmpty(address) ? place.getName() : place.getName() + ", " + address, matchStyle);
    }

    public List<String> getTypes() {
        return place.getTypes();
    }

    private SpannableString marked(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (matchStyle != null && !TextUtils.isEmpty(query)) {
            // Only the first case-ignoring occurrence of the whole query is styled; the real SDK
            // styles the ranges the service reports as matched.
            int start = spannable.toString().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
            if (start >= 0) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
