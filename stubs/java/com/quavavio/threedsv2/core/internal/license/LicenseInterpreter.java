// Stand-in for the obfuscator's runtime helper LicenseInterpreter, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so every method (and every interpreter step) throws ObfuscatorRuntimeMissingException.
package com.quavavio.threedsv2.core.internal.license;

import com.runtime.ObfuscatorRuntimeMissingException;

public class LicenseInterpreter {
    public int intOperand;
    public int intResult;
    public Object objectResult;
    public Object pendingThrowable;

    public LicenseInterpreter(QuavavioLicenseManager owner) {
    }

    public LicenseInterpreter(QuavavioLicenseManager owner, String first) {
    }

    public int execute(int instruction) {
        throw new ObfuscatorRuntimeMissingException("LicenseInterpreter.execute");
    }
}
