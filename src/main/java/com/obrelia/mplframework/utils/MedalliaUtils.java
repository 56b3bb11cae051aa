/*
 * Maps the device language, as normalized by Utility.setDeviceLanguage, to a short locale tag; any
 * unmatched value falls back to "en".
 */
package com.obrelia.mplframework.utils;

import java.util.Locale;

public class MedalliaUtils {

    private MedalliaUtils() {

    }

    public static String getCustomLocale() {
        String countryCode = Utility.setDeviceLanguage(Locale.getDefault().toString());
        String customLocaleString = "";
        // Matching is exact and case-sensitive, so "de-DE" would not match "de-De" and would yield
        // "en".
        switch (countryCode) {
            case "nl_be":
            case "nl-NL":
                customLocaleString = "nl";
                break;
            case "fr":
                customLocaleString = "fr-fr";
                break;
            case "de-De":
                customLocaleString =    "de";
                break;
            default:
                customLocaleString = "en";
                break;
        }

        return customLocaleString;
    }
}
