/*
 * Card schema that reads directory server CA and DS keys from X.509 certificates. A CA certificate
 * is checked for current validity, and its public key is then appended to the shared CA key list.
 * A DS certificate's key fills either the primary or the secondary key slot, together with its kid
 * and expiry. Device data is only logged.
 */
package com.quavavio.threedsv2.paymentsys;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONObject;

public class MPICardSchema extends CardSchema {

    @Override
    public boolean addDsCAPublicKey(InputStream dsCAPublicKeySpkiStream) {
        try {
            CertificateFactory fact = CertificateFactory.getInstance("X.509");
            X509Certificate cer = (X509Certificate) fact.generateCertificate(dsCAPublicKeySpkiStream);
            // checkValidity throws if the certificate is expired or not yet valid, so such a CA
            // key is never added and the method returns false.
            cer.checkValidity();
            super.dsCAPublicKeys.add(cer.getPublicKey());
        } catch (Exception e) {
            log.debug("addDsCAPublicKey failed", e);
            return false;
        }
        return true;
    }

    @Override
    public void deviceData(Context context, JSONObject deviceData) {
        if (log.isEnabled())
            log.debug("deviceData " + deviceData.toString());
    }

    @Override
    protected void loadDsPublicKey(InputStream dsPublicKeyRsaStream, String dskid, String dsPublicKeyExpiry, boolean notPrimary) throws IOException {
        try {
            CertificateFactory fact = CertificateFactory.getInstance("X.509");
            X509Certificate cer = (X509Certificate) fact.generateCertificate(dsPublicKeyRsaStream);
            if(notPrimary) {
                super.dsPk2 = cer.getPublicKey();
                super.dsPkKid2 = dskid;
                super.dsPkExpiry2= dsPublicKeyExpiry;
            } else {
                super.dsPk = cer.getPublicKey();
                super.dsPkKid = dskid;
                super.dsPkExpiry = dsPublicKeyExpiry;
            }
        } catch (CertificateException e) {
            log.debug("loadDsPublicKey failed", e);
        }
    }
}
