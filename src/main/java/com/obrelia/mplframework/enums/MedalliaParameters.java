/*
 * Lower-case parameter names grouped with the environment constants Dev and UAT.
 */
package com.obrelia.mplframework.enums;

public enum MedalliaParameters {
    emailaddress,
    postpurchaseflag,
    site,
    surveylanguage,
    sitecountry,
    environment,
    Dev,
    UAT
}
