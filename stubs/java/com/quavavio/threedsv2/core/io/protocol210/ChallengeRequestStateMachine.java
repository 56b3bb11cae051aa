// Stand-in for the obfuscator's runtime helper ChallengeRequestStateMachine, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.io.protocol210;

import com.runtime.ObfuscatorRuntimeMissingException;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;

public class ChallengeRequestStateMachine {
    public int argCount;
    public int flag;
    public Object stackValue;
    public Object returnValue;

    public ChallengeRequestStateMachine(ChallengeRequest210 owner) {
    }

    public ChallengeRequestStateMachine(ChallengeRequest210 owner, String first) {
    }

    public ChallengeRequestStateMachine(ChallengeRequest210 owner, ChallengeParameters first, AuthenticationRequestParameters second) {
    }

    public int step(int instruction) {
        throw new ObfuscatorRuntimeMissingException("ChallengeRequestStateMachine.step");
    }
}
