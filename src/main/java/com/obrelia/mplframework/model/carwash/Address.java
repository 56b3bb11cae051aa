package com.obrelia.mplframework.model.carwash;

/**
 * Address of the site where a wash code is valid. It has the same fields as the receipt's site
 * address, {@link com.obrelia.mplframework.model.receipt.Address}.
 */
public class Address extends com.obrelia.mplframework.model.receipt.Address {
}
