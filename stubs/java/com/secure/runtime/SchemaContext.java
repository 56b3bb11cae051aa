// Stand-in for the obfuscator's runtime helper SchemaContext, which is not part of this tree.
// The real helper keys the stream cipher that hides the SDK's payment-systems asset; by the owner's rule
// no decoder is written, so its constructor throws ObfuscatorRuntimeMissingException.
package com.secure.runtime;

import com.runtime.ObfuscatorRuntimeMissingException;

import java.io.InputStream;

public class SchemaContext {
    public SchemaContext(InputStream in, int[] key, int offset, byte[] hashKey, short blockSize, int mode) {
        throw new ObfuscatorRuntimeMissingException("SchemaContext");
    }
}
