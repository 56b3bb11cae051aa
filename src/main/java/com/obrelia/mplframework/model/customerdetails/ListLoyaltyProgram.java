package com.obrelia.mplframework.model.customerdetails;

/**
 * Loyalty programme entry of the response. The app reads none of its fields, so it holds none.
 */
public class ListLoyaltyProgram {
}
