/*
 * Holds one certificate as DER bytes and PEM text; each field is set and read on its own, with no
 * conversion between the two.
 */
package com.quavavio.threedsv2.common.crypto;

public class Certificate {
    protected byte[] der;
    protected String pem;

    public Certificate()
    {

    }

    public byte[] getDer() {
        return der;
    }

    public String getPem() {
        return pem;
    }

    public void setDer(byte[] der) {
        this.der = der;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }

}
