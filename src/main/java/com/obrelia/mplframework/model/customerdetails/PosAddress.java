package com.obrelia.mplframework.model.customerdetails;

/**
 * Point-of-sale address of the response. The app reads none of its fields, so it holds none.
 */
public class PosAddress {
}
