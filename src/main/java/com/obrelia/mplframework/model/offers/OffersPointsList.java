package com.obrelia.mplframework.model.offers;

/**
 * Points entry of an offer. The app reads none of its fields, so it holds none.
 */
public class OffersPointsList {
}
