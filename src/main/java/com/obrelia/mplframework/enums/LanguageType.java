/*
 * Two language constants with no fields or behaviour attached to them.
 */
package com.obrelia.mplframework.enums;

public enum LanguageType {
    EN,
    GM
}
