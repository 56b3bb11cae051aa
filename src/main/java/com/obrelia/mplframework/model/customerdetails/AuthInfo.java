package com.obrelia.mplframework.model.customerdetails;

/**
 * Authentication block of the response. The app reads none of its fields, so it holds none.
 */
public class AuthInfo {
}
