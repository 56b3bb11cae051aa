// Stand-in for the obfuscator's runtime helper CipherState, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.runtime.cipher;

import com.runtime.ObfuscatorRuntimeMissingException;

public class CipherState {
    public int index;
    public int left;
    public int right;

    public static void mixKeys(int[] key) {
        throw new ObfuscatorRuntimeMissingException("CipherState.mixKeys");
    }

    public static int transform(int half) {
        throw new ObfuscatorRuntimeMissingException("CipherState.transform");
    }
}
