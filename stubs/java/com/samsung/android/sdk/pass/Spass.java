/*
 * Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass), which no registry
 * serves. Written from the app's calls (TouchIdUtils); it behaves as a device without Samsung
 * Pass, so the app falls back to its other sign-in ways.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {

    public Spass() {
    }

    public void initialize(Context context) throws SsdkUnsupportedException {
        // Always throws here, while Samsung's throws only on devices without Samsung Pass.
        throw new SsdkUnsupportedException("Samsung Pass is not available on this device");
    }

    /** No Samsung Pass feature is present. */
    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
