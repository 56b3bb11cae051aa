// Stand-in for the obfuscator's runtime helper CipherState, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.cipher.runtime;

import com.runtime.ObfuscatorRuntimeMissingException;

public class CipherState {
    public int index;
    public int seed;
}
