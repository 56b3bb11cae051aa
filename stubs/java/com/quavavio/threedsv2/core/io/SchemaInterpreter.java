// Stand-in for the obfuscator's runtime helper SchemaInterpreter, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io;

import com.runtime.ObfuscatorRuntimeMissingException;
import org.json.JSONObject;

public class SchemaInterpreter {
    public int intOperand;
    public int intResult;
    public Object value;
    public Object result;

    public SchemaInterpreter(UIType5ChallengeSchemaSource owner) {
    }

    public SchemaInterpreter(UIType5ChallengeSchemaSource owner, JSONObject first) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("SchemaInterpreter.step");
    }
}
