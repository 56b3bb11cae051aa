package com.quavavio.threedsv2.paymentsys;

import android.content.Context;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.internal.PaymentSystem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.json.JSONObject;

/**
 * One card scheme as configured in the payment-systems file: its directory server id, card type and
 * logo, the directory server's public keys (a primary and a secondary, each with key id and
 * expiry), the CA keys that sign the ACS content, and the device data kept for the scheme.
 * This base reads keys given as DER SubjectPublicKeyInfo; subclasses read other formats.
 */
public abstract class CardSchema implements PaymentSystem {

    /**
     * getClass() is the runtime class, so each subclass logs under its own name.
     */
    protected final Logger log = Logger.getLogger(getClass());

    protected String id;
    protected String cardType;
    protected String logo;

    protected PublicKey dsPk;
    protected String dsPkKid;
    protected String dsPkExpiry;
    protected PublicKey dsPk2;
    protected String dsPkKid2;
    protected String dsPkExpiry2;

    /**
     * Final: cleanup empties this list rather than replacing it, and
     * getDirectoryServerCAPublicKeys hands out this same list, so callers see later changes.
     */
    protected final List<PublicKey> dsCAPublicKeys = new ArrayList<PublicKey>();

    private JSONObject deviceData;

    /**
     * Hook that a scheme uses to see the device data gathered for it.
     */
    public abstract void deviceData(Context context, JSONObject deviceData);

    /**
     * False when the stream does not hold a usable DER key; the list is then unchanged.
     */
    public boolean addDsCAPublicKey(InputStream dsCAPublicKeyStream) {
        try {
            dsCAPublicKeys.add(readSubjectPublicKeyInfo(dsCAPublicKeyStream));
        } catch (IOException e) {
            log.debug("addDsCAPublicKey failed", e);
            return false;
        }
        return true;
    }

    /**
     * A bad primary key throws IOException, where addDsCAPublicKey reports false.
     */
    public void loadDsPublicKey(InputStream dsPublicKeyStream, String dskid, String dsPublicKeyExpiry) throws IOException {
        loadDsPublicKey(dsPublicKeyStream, dskid, dsPublicKeyExpiry, false);
    }

    public void loadDsPublicKeySecondary(InputStream dsPublicKeyStream, String dskid, String dsPublicKeyExpiry) throws IOException {
        loadDsPublicKey(dsPublicKeyStream, dskid, dsPublicKeyExpiry, true);
    }

    protected void loadDsPublicKey(InputStream dsPublicKeyStream, String dskid, String dsPublicKeyExpiry, boolean notPrimary) throws IOException {
        // The key is parsed first, so a bad stream leaves the slot's earlier key, kid and expiry
        // in place.
        PublicKey key = readSubjectPublicKeyInfo(dsPublicKeyStream);
        if (notPrimary) {
            dsPk2 = key;
            dsPkKid2 = dskid;
            dsPkExpiry2 = dsPublicKeyExpiry;
        } else {
            dsPk = key;
            dsPkKid = dskid;
            dsPkExpiry = dsPublicKeyExpiry;
        }
    }

    /**
     * Makes the public key of the algorithm named by its object identifier (RSA or EC).
     */
    protected PublicKey loadPublicKey(String algorithmOid, X509EncodedKeySpec keySpec) throws IOException {
        // An OID other than RSA or EC is passed on as the algorithm name itself; KeyFactory then
        // fails and the IOException names that OID.
        String algorithm = algorithmOid;
        if ("1.2.840.113549.1.1.1".equals(algorithmOid)) {
            algorithm = "RSA";
        } else if ("1.2.840.10045.2.1".equals(algorithmOid)) {
            algorithm = "EC";
        }
        try {
            // NoSuchAlgorithmException and InvalidKeySpecException both become IOException, so
            // callers handle one exception type for every key error.
            return KeyFactory.getInstance(algorithm).generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            throw new IOException("Unsupported public key " + algorithmOid, e);
        }
    }

    private PublicKey readSubjectPublicKeyInfo(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The whole stream is read into memory before parsing.
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        SubjectPublicKeyInfo info;
        try {
            // Bouncy Castle reports malformed DER with a runtime exception; it becomes IOException
            // like the other key errors.
            info = SubjectPublicKeyInfo.getInstance(bytes.toByteArray());
        } catch (RuntimeException e) {
            throw new IOException("Not a DER SubjectPublicKeyInfo", e);
        }
        // The spec is built from the re-encoded SubjectPublicKeyInfo, the X.509 form that
        // X509EncodedKeySpec expects, and the OID picks the KeyFactory algorithm.
        return loadPublicKey(info.getAlgorithm().getAlgorithm().getId(), new X509EncodedKeySpec(info.getEncoded()));
    }

    @Override
    public void cleanup() {
        // Only keys and device data are dropped; id, card type, logo, key ids and expiries stay
        // set.
        dsCAPublicKeys.clear();
        dsPk = null;
        dsPk2 = null;
        deviceData = null;
    }

    @Override
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public String getDeviceData(String key) {
        // No device data, or no entry for the key, gives null rather than an empty string.
        return deviceData == null ? null : deviceData.optString(key, null);
    }

    @Override
    public void setDeviceData(Context context, JSONObject deviceData) {
        // Stored before the hook runs, so getDeviceData called from the hook already sees the new
        // data.
        this.deviceData = deviceData;
        deviceData(context, deviceData);
    }

    @Override
    public List<PublicKey> getDirectoryServerCAPublicKeys() {
        return dsCAPublicKeys;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * A scheme answers to its directory server id and to its card type, in any letter case.
     */
    @Override
    public boolean match(String id) {
        // A null id never matches; otherwise id or card type must be equal ignoring case, e.g.
        // "ABC" matches a scheme whose cardType is "abc".
        return id != null && (id.equalsIgnoreCase(this.id) || id.equalsIgnoreCase(cardType));
    }

    @Override
    public String toString() {
        // Prints key ids, expiries and the count of CA keys, but not the keys themselves or the
        // device data.
        return getClass().getSimpleName() + " [id=" + id + ", cardType=" + cardType + ", logo=" + logo
                + ", dsPkKid=" + dsPkKid + ", dsPkExpiry=" + dsPkExpiry + ", dsPkKid2=" + dsPkKid2
                + ", dsPkExpiry2=" + dsPkExpiry2 + ", dsCAPublicKeys=" + dsCAPublicKeys.size() + "]";
    }
}
