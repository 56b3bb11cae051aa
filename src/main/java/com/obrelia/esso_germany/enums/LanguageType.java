/*
 * Declares the app's language choices; GM is its only constant.
 */
package com.obrelia.esso_germany.enums;

public enum LanguageType {
    GM
}
