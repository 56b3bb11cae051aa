/*
 * Declares the countries the app can target; GERMANY is its only constant.
 */
package com.obrelia.esso_germany.enums;

public enum CountryType {
    GERMANY
}
