// Stand-in for the obfuscator's runtime helper StateMachine, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.common.io;

import com.runtime.ObfuscatorRuntimeMissingException;

public class StateMachine {
    public int flag;
    public int register;
    public Object value;
    public Object result;

    public StateMachine(MessageRequest owner) {
    }

    public StateMachine(MessageRequest owner, Object first) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("StateMachine.step");
    }
}
