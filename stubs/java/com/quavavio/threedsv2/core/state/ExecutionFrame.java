// Stand-in for the obfuscator's runtime helper ExecutionFrame, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.state;

import com.runtime.ObfuscatorRuntimeMissingException;
import android.content.Context;

public class ExecutionFrame {
    public int operand;
    public int temp;
    public Object var;
    public Object result;

    public ExecutionFrame(InitializedState owner) {
    }

    public ExecutionFrame(InitializedState owner, Context first) {
    }

    public ExecutionFrame(InitializedState owner, String first, String second) {
    }

    public int state(int instruction) {
        throw new ObfuscatorRuntimeMissingException("ExecutionFrame.state");
    }
}
