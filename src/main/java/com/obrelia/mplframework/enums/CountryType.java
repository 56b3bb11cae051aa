/*
 * Four country constants, each a plain value with no attached data.
 */
package com.obrelia.mplframework.enums;

public enum CountryType {
    GERMANY,
    UK,
    NLD,
    BEL
}
