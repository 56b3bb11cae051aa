// Stand-in for the obfuscator's runtime helper LanguageOverrideProvider, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io;

import com.runtime.ObfuscatorRuntimeMissingException;
import org.json.JSONObject;

public class LanguageOverrideProvider {
    public int intSlot;
    public int result;
    public Object slot;
    public Object objSlot;

    public LanguageOverrideProvider(UIType4ChallengeSchemaSource owner) {
    }

    public LanguageOverrideProvider(UIType4ChallengeSchemaSource owner, JSONObject first) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("LanguageOverrideProvider.step");
    }
}
