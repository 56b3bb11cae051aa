/*
 * JWE encrypter that uses ECDH-ES direct key agreement. Each encrypt call makes a new ephemeral EC
 * key pair on the recipient's curve and agrees a shared secret with the recipient's public key. A
 * Concat KDF with fixed party info turns that secret into the content key. The ephemeral public
 * key goes into the header so the recipient can repeat the agreement. ContentCryptoProvider then
 * encrypts with that header and key. The recipient key, the partyVInfo value and the JCA context
 * are the only state kept between calls.
 */
package com.nimbusds.jose.crypto;

import com.quavavio.threedsv2.core.crypto.DRBG;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jca.JWEJCAContext;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64URL;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.util.Collections;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * ECDH-ES encrypter for the device data that the SDK sends to a directory server with an EC key.
 * The content key comes from the Concat KDF as the 3-D Secure SDK specification sets it (and as
 * Crypto.generateECDHSecret derives the session key): AlgorithmID and PartyUInfo empty, PartyVInfo
 * the given value (the directory server id), SuppPubInfo the key length, SuppPrivInfo empty.
 */
public class DeviceDataECDHEncrypter implements JWEEncrypter {

    private final ECPublicKey publicKey;
    private final String partyVInfo;
    /**
     * getJCAContext returns this context, so providers set on it by a caller apply to the ECDH and
     * content encryption below.
     */
    private final JWEJCAContext jcaContext = new JWEJCAContext();

    public DeviceDataECDHEncrypter(ECPublicKey publicKey, String partyVInfo) {
        this.publicKey = publicKey;
        this.partyVInfo = partyVInfo;
    }

    @Override
    public Set<JWEAlgorithm> supportedJWEAlgorithms() {
        // Only plain ECDH-ES is offered; any other algorithm, including the key-wrap variants, is
        // rejected at the start of encrypt.
        return Collections.singleton(JWEAlgorithm.ECDH_ES);
    }

    @Override
    public Set<EncryptionMethod> supportedEncryptionMethods() {
        return ContentCryptoProvider.SUPPORTED_ENCRYPTION_METHODS;
    }

    @Override
    public JWEJCAContext getJCAContext() {
        return jcaContext;
    }

    @Override
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText) throws JOSEException {
        if (!JWEAlgorithm.ECDH_ES.equals(header.getAlgorithm())) {
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(header.getAlgorithm(),
                    supportedJWEAlgorithms()));
        }
        // Null means the library has no Curve for the key's parameters. The ephemeral key and the
        // epk JWK both need one.
        Curve curve = Curve.forECParameterSpec(publicKey.getParams());
        if (curve == null) {
            throw new JOSEException("Unsupported elliptic curve of the recipient's key");
        }

        KeyPair ephemeral;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            // The ephemeral pair uses the recipient's own curve parameters, which ECDH requires.
            generator.initialize(publicKey.getParams(), DRBG.createSecureRandom());
            ephemeral = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new JOSEException("Couldn't generate the ephemeral EC key pair: " + e.getMessage(), e);
        }

        // z is the raw ECDH shared secret of the recipient's public key and the ephemeral private
        // key.
        SecretKey z = ECDH.deriveSharedSecret(publicKey, ephemeral.getPrivate(), jcaContext.getKeyEncryptionProvider());
        // The bit length depends on enc. For example, A128GCM gives 128 and A128CBC-HS256 gives
        // 256.
        int keyLength = header.getEncryptionMethod().cekBitLength();
        // Every KDF input is fixed here, so apu, apv and enc in the header do not enter the
        // derivation. The recipient must use the same empty AlgorithmID and PartyUInfo, the same
        // PartyVInfo, and the bit length (for example 256) as SuppPubInfo.
        SecretKey cek = new ConcatKDF("SHA-256").deriveKey(z, keyLength,
                ConcatKDF.encodeStringData(null),
                ConcatKDF.encodeDataWithLength((Base64URL) null),
                ConcatKDF.encodeDataWithLength(Base64URL.encode(partyVInfo)),
                ConcatKDF.encodeIntData(keyLength),
                ConcatKDF.encodeNoData());

        // The header must carry the epk before encryption, because ContentCryptoProvider
        // authenticates the header as AAD.
        JWEHeader withKey = new JWEHeader.Builder(header)
                .ephemeralPublicKey(new ECKey.Builder(curve, (ECPublicKey) ephemeral.getPublic()).build())
                .build();
        // The encrypted key is null because with direct agreement the CEK is derived, not wrapped,
        // so the JWE has no encrypted key part.
        return ContentCryptoProvider.encrypt(withKey, clearText, cek, null, jcaContext);
    }
}
