/*
 * A factory that returns a new CryptographyManagerImpl on every call.
 */
package com.obrelia.mplframework.utils;

public final class CryptographyManagerKt {
    public static final CryptographyManager CryptographyManager() {
        return new CryptographyManagerImpl();
    }
}
