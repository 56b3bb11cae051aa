// Stand-in for the obfuscator's runtime helper Probe, which is not part of this tree.
// The real helper runs the hidden environment probe behind decoded strings and calls; by the owner's rule
// no decoder is written, so every method throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core;

import android.content.Context;

import com.runtime.ObfuscatorRuntimeMissingException;

import java.util.List;

public class Probe {
    public static Probe getInstance() {
        throw new ObfuscatorRuntimeMissingException("Probe.getInstance");
    }

    public void doProbe(Context context) {
        throw new ObfuscatorRuntimeMissingException("Probe.doProbe");
    }

    public List<Warning> getProbeWarnings() {
        throw new ObfuscatorRuntimeMissingException("Probe.getProbeWarnings");
    }
}
