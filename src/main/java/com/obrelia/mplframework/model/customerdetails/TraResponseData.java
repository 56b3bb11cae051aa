package com.obrelia.mplframework.model.customerdetails;

/**
 * Transaction data of the response. The app reads none of its fields, so it holds none.
 */
public class TraResponseData {
}
