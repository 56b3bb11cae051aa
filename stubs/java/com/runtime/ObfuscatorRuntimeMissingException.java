// Part of the stand-in for the obfuscator's runtime (not part of this tree): the one exception that every
// stand-in helper throws where the real runtime would decode a hidden string or call.
package com.runtime;

public class ObfuscatorRuntimeMissingException extends UnsupportedOperationException {
    public ObfuscatorRuntimeMissingException(String helper) {
        super("The obfuscator's runtime is not part of this tree: " + helper
                + " would decode a hidden string or call, and no decoder is written");
    }
}
