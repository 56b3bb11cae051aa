/*
 * Card schema that keeps the certificate-based CA key handling it inherits, but reads directory
 * server public keys from PEM-encoded subject public key info instead of certificates. Each key is
 * stored in either the primary or the secondary key slot, and device data is only logged.
 */
package com.quavavio.threedsv2.paymentsys;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.openssl.PEMParser;
import org.json.JSONObject;

public class EloCardSchema extends MPICardSchema {

    @Override
    public void deviceData(Context context, JSONObject deviceData) {
        if (log.isEnabled())
            log.debug("deviceData " + deviceData.toString());
    }

    @Override
    protected void loadDsPublicKey(InputStream dsPublicKeyRsaStream, String dskid, String dsPublicKeyExpiry, boolean notPrimary) throws IOException {
        // The cast requires the PEM block to be a bare public key; any other PEM object type fails
        // here with a ClassCastException.
        SubjectPublicKeyInfo subjectPKinfo = (SubjectPublicKeyInfo) new PEMParser(new InputStreamReader(dsPublicKeyRsaStream)).readObject();
        PublicKey key = loadPublicKey(subjectPKinfo.getAlgorithm().getAlgorithm().getId(), new X509EncodedKeySpec(subjectPKinfo.getEncoded()));
        // notPrimary selects the secondary slot (dsPk2 with its kid and expiry), so two directory
        // server keys can be held at once.
        if(notPrimary) {
            super.dsPk2 = key;
            super.dsPkKid2 = dskid;
            super.dsPkExpiry2 = dsPublicKeyExpiry;
        } else {
            super.dsPk = key;
            super.dsPkKid = dskid;
            super.dsPkExpiry = dsPublicKeyExpiry;
        }
    }
}
