package com.obrelia.mplframework.model.customerdetails;

/**
 * Consumer block of the response. The app reads none of its fields, so it holds none.
 */
public class Customer {
}
