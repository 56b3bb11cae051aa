/*
 * Enumerates two enrollment kinds, PIN and BIOMETRIC, with a Kotlin-style entries list.
 */
package com.obrelia.mplframework.features.pinauth.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnrollmentType {
    PIN,
    BIOMETRIC;

    /**
     * Built once at class load; getEntries returns this same instance.
     */
    private static final EnumEntries<EnrollmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EnrollmentType> getEntries() {
        return $ENTRIES;
    }
}
