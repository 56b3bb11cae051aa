package com.obrelia.mplframework.model.reversegeocoding;

/**
 * Viewport of a geocoding result. The app reads none of its fields, so it holds none.
 */
public class Viewport {
}
