// Stand-in for the obfuscator's runtime helper BlockCipher, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.cipher.core;

import com.runtime.ObfuscatorRuntimeMissingException;

public class BlockCipher {
    public int index;
    public int left;
    public int right;

    public static void expandKey(int[] key) {
        throw new ObfuscatorRuntimeMissingException("BlockCipher.expandKey");
    }

    public static int round(int half) {
        throw new ObfuscatorRuntimeMissingException("BlockCipher.round");
    }
}
