// Stand-in for the obfuscator's runtime helper BytecodeInterpreter, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io;

import com.runtime.ObfuscatorRuntimeMissingException;
import org.json.JSONObject;

public class BytecodeInterpreter {
    public int intArgument;
    public int intResult;
    public Object objectArgument;
    public Object objectResult;

    public BytecodeInterpreter(UIType2ChallengeSchemaSource owner) {
    }

    public BytecodeInterpreter(UIType2ChallengeSchemaSource owner, JSONObject first) {
    }

    public int execute(int instruction) {
        throw new ObfuscatorRuntimeMissingException("BytecodeInterpreter.execute");
    }
}
