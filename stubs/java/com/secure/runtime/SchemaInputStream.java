// Stand-in for the obfuscator's runtime helper SchemaInputStream, which is not part of this tree.
// The real helper is the decrypting stream over the SDK's hidden payment-systems asset; by the owner's
// rule no decoder is written, so it throws ObfuscatorRuntimeMissingException.
package com.secure.runtime;

import com.runtime.ObfuscatorRuntimeMissingException;

import java.io.InputStream;

public class SchemaInputStream extends InputStream {
    public SchemaInputStream(SchemaContext context) {
        throw new ObfuscatorRuntimeMissingException("SchemaInputStream");
    }

    @Override
    public int read() {
        throw new ObfuscatorRuntimeMissingException("SchemaInputStream.read");
    }
}
