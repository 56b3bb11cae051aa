/*
 * Two constants that choose whether a filter targets keys or values.
 */
package com.obrelia.mplframework.enums;

public enum FilterType{
    FILTER_KEYS,
    FILTER_VALUES
}
