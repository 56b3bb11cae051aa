/*
 * Five HTTP request methods as plain enum constants.
 */
package com.ab.android.network.model;

public enum HttpVerb {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
};
