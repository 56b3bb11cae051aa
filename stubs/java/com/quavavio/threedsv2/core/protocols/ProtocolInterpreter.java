// Stand-in for the obfuscator's runtime helper ProtocolInterpreter, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.protocols;

import com.runtime.ObfuscatorRuntimeMissingException;

public class ProtocolInterpreter {
    public int mode;
    public int flag;
    public Object stored;
    public Object result;

    public ProtocolInterpreter() {
    }

    public ProtocolInterpreter(String argument) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("ProtocolInterpreter.step");
    }
}
