package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Body of the authorise-user call (the password check on the validate-password URL). No
 * caller in this tree fills it, so it carries no field.
 */
public class AuthoriseUserRequest {
}
