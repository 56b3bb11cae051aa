// Stand-in for the obfuscator's runtime helper SchemaStateMachine, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io.protocol210;

import com.runtime.ObfuscatorRuntimeMissingException;
import org.json.JSONObject;

public class SchemaStateMachine {
    public int state;
    public int result;
    public Object operand;
    public Object value;

    public SchemaStateMachine(FinalChallengeSchemaSource210 owner) {
    }

    public SchemaStateMachine(FinalChallengeSchemaSource210 owner, JSONObject first) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("SchemaStateMachine.step");
    }
}
