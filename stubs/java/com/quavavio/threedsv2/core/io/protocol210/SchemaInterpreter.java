// Stand-in for the obfuscator's runtime helper SchemaInterpreter, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io.protocol210;

import com.runtime.ObfuscatorRuntimeMissingException;

public class SchemaInterpreter {
    public int operand;
    public int intResult;
    public Object objectValue;
    public Object objectResult;

    public SchemaInterpreter(ChallengeSchemaSource210 owner) {
    }

    public int execute(int instruction) {
        throw new ObfuscatorRuntimeMissingException("SchemaInterpreter.execute");
    }
}
