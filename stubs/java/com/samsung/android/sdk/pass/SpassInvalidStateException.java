/*
 * Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass), which no registry
 * serves. Written from the app's calls (TouchIdUtils); it behaves as a device without Samsung
 * Pass, so the app falls back to its other sign-in ways.
 */
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException {
    private final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
