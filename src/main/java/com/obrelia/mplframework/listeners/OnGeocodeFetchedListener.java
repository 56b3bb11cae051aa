/*
 * Signals that geocoding finished; no result is passed with it.
 */
package com.obrelia.mplframework.listeners;

public interface OnGeocodeFetchedListener {
        void onGeoCodeFetched();
    }
