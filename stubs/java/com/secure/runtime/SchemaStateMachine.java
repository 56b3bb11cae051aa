// Stand-in for the obfuscator's runtime helper SchemaStateMachine, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.secure.runtime;

import com.runtime.ObfuscatorRuntimeMissingException;
import java.util.HashMap;
import java.util.Map;

public class SchemaStateMachine {
    public static final Map<Integer, Object> methodCache = new HashMap<Integer, Object>();

    public static Object resolveClass(Object... hidden) {
        throw new ObfuscatorRuntimeMissingException("SchemaStateMachine.resolveClass");
    }
}
