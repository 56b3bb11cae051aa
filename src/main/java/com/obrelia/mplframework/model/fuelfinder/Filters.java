package com.obrelia.mplframework.model.fuelfinder;

/**
 * One filter of the fuel finder filter list. The app reads none of its fields, so it holds none.
 */
public class Filters {
}
