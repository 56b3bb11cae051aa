/*
 * Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass), which no registry
 * serves. Written from the app's calls (TouchIdUtils); it behaves as a device without Samsung
 * Pass, so the app falls back to its other sign-in ways.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.util.SparseArray;

/** A fingerprint reader with no sensor and no enrolled finger. */
public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    /**
     * Always false, even where Samsung's would report enrolled fingers.
     */
    public boolean hasRegisteredFinger() {
        return false;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
    }

    public int getIdentifiedFingerprintIndex() {
        throw new IllegalStateException("No fingerprint has been identified");
    }

    public SparseArray<String> getRegisteredFingerprintUniqueID() {
        return new SparseArray<>();
    }

    public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean enablePassword) {
        throw new UnsupportedOperationException("This device has no fingerprint sensor");
    }
}
