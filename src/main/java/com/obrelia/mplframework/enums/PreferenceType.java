/*
 * Single-constant enum holding one preference kind, TNC, with no data.
 */
package com.obrelia.mplframework.enums;

public enum PreferenceType {
    TNC
}
