/*
 * Overrides verify so that PS256 signatures are checked without the JCA. BouncyCastle's PSS signer
 * does the check with SHA-256 for both the digest and MGF1 and a 32-byte salt. Any other algorithm
 * falls back to the superclass unchanged. A signature that does not match gives false, and input
 * the engine cannot process throws JOSEException.
 */
package com.nimbusds.jose.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.util.Base64URL;

import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.PSSSigner;

/**
 * RSASSA verifier for platforms whose JCA has no RSASSA-PSS signature: PS256 (SHA-256, MGF1 with
 * SHA-256, 32-byte salt) is checked with BouncyCastle's lightweight PSS signer; every other
 * algorithm goes to the plain RSASSAVerifier.
 */
public class RSASSAVerifier815 extends RSASSAVerifier {

    /**
     * 32 bytes is the SHA-256 output length, the salt length PS256 uses.
     */
    private static final int PS256_SALT_LENGTH = 32;

    /**
     * No deferred parameters are registered here, so a PS256 header with any crit entry fails
     * verification.
     */
    private final CriticalHeaderParamsDeferral critPolicy = new CriticalHeaderParamsDeferral();

    public RSASSAVerifier815(RSAPublicKey publicKey) {
        super(publicKey);
    }

    @Override
    public boolean verify(JWSHeader header, byte[] signedContent, Base64URL signature) throws JOSEException {
        if (!JWSAlgorithm.PS256.equals(header.getAlgorithm())) {
            return super.verify(header, signedContent, signature);
        }
        if (!critPolicy.headerPasses(header)) {
            return false;
        }
        RSAPublicKey key = getPublicKey();
        PSSSigner signer = new PSSSigner(new RSABlindedEngine(), new SHA256Digest(), PS256_SALT_LENGTH);
        // false selects verification mode, and the key parameters carry only the public modulus
        // and exponent.
        signer.init(false, new RSAKeyParameters(false, key.getModulus(), key.getPublicExponent()));
        signer.update(signedContent, 0, signedContent.length);
        try {
            // verifySignature returns false on a mismatch.
            return signer.verifySignature(signature.decode());
        } catch (RuntimeException e) {
            // Runtime errors from the engine are rethrown as JOSEException, for example a
            // signature too long for the modulus.
            throw new JOSEException("PS256 verification failed: " + e.getMessage(), e);
        }
    }
}
