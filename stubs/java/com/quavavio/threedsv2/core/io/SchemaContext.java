// Stand-in for the obfuscator's runtime helper SchemaContext, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io;

import com.runtime.ObfuscatorRuntimeMissingException;
import org.json.JSONObject;

public class SchemaContext {
    public int state;
    public int last;
    public Object value;
    public Object result;

    public SchemaContext(UIType1ChallengeSchemaSource owner) {
    }

    public SchemaContext(UIType1ChallengeSchemaSource owner, JSONObject first) {
    }

    public int advance(int instruction) {
        throw new ObfuscatorRuntimeMissingException("SchemaContext.advance");
    }
}
