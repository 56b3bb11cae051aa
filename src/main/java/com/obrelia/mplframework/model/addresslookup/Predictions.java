package com.obrelia.mplframework.model.addresslookup;

/**
 * One autocomplete prediction. The app reads none of its fields, so it holds none.
 */
public class Predictions {
}
