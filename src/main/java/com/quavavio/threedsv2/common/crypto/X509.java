package com.quavavio.threedsv2.common.crypto;

/**
 * A client identity for mutual TLS: the certificate and its private key, each held as DER and PEM.
 */
public class X509 {
    /**
     * Both are kept as given, with no null check.
     */
    protected Certificate certificate;
    protected PrivateKey privateKey;

    public X509(Certificate certificate, PrivateKey privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    public Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
