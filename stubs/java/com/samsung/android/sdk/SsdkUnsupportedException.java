/*
 * Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass), which no registry
 * serves. Written from the app's calls (TouchIdUtils); it behaves as a device without Samsung
 * Pass, so the app falls back to its other sign-in ways.
 */
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    /**
     * Unlike Samsung's, this exception carries no type.
     */
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
