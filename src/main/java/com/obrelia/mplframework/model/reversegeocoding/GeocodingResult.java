package com.obrelia.mplframework.model.reversegeocoding;

/**
 * Reverse geocoding response. The app reads none of its fields, so it holds none.
 */
public class GeocodingResult {
}
