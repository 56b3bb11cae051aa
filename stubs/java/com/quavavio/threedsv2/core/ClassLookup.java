// Stand-in for the obfuscator's runtime helper ClassLookup, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core;

import com.runtime.ObfuscatorRuntimeMissingException;
import java.util.HashMap;
import java.util.Map;

public class ClassLookup {
    public static final Map<Integer, Object> cache = new HashMap<Integer, Object>();
    public static final Map<Integer, Object> methodCache = new HashMap<Integer, Object>();

    public static Object findClass(Object... hidden) {
        throw new ObfuscatorRuntimeMissingException("ClassLookup.findClass");
    }

    public static Object loadClass(Object... hidden) {
        throw new ObfuscatorRuntimeMissingException("ClassLookup.loadClass");
    }

    public static Object resolveClass(Object... hidden) {
        throw new ObfuscatorRuntimeMissingException("ClassLookup.resolveClass");
    }
}
