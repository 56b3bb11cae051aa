// Stand-in for the obfuscator's runtime helper StateContext, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.state;

import com.runtime.ObfuscatorRuntimeMissingException;
import android.content.Context;
import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.UiCustomization;

public class StateContext {
    public int intInput;
    public int intOutput;
    public Object objectInput;
    public Object objectOutput;

    public StateContext(SDKState owner) {
    }

    public StateContext(SDKState owner, Object first) {
    }

    public StateContext(SDKState owner, String first, String second) {
    }

    public StateContext(SDKState owner, Context first, ConfigParameters second, String third, UiCustomization fourth) {
    }

    public int execute(int instruction) {
        throw new ObfuscatorRuntimeMissingException("StateContext.execute");
    }
}
