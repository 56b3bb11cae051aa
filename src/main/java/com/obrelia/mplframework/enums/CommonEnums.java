package com.obrelia.mplframework.enums;

/**
 * Holds a single placeholder constant used where some enum value is required but none applies.
 */
public enum CommonEnums {
    none //Empty enum value to pass by default
}
