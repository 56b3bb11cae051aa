package com.obrelia.mplframework.model.linkedin;

/**
 * LinkedIn access token response. The app reads none of its fields, so it holds none.
 */
public class AccessTokenObject {
}
