package com.obrelia.mplframework.model;

/**
 * SDK payload of a common response. The app reads none of its fields, so it holds none.
 */
public class EssoSDKResponse {
}
