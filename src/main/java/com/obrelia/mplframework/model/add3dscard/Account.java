package com.obrelia.mplframework.model.add3dscard;

/**
 * Account block of the 3-D Secure add-card request. The app reads none of its fields, so it holds none.
 */
public class Account {
}
