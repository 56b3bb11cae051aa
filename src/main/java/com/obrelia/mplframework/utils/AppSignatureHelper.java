/*
 * Builds a short text code for each signing certificate of the running app. For each certificate,
 * it joins the package name and the certificate's character form with a space, hashes that with
 * SHA-256, keeps a prefix of the digest and Base64-encodes it. The codes come from package-manager
 * signing info, are logged, and are returned as a list.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.obrelia.framework.logger.AppLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {
    public static final String TAG = "AppSignatureHelper";
    private static final String HASH_TYPE = "SHA-256";
    /**
     * A 9-byte prefix is 72 bits, which Base64 encodes as exactly 12 characters without padding.
     * The result is then cut to 11.
     */
    public static final int NUM_HASHED_BYTES = 9;
    public static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }


    /**
     * Returns the 11-character code, or null only if the SHA-256 digest is unavailable.
     */
    private static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // SHA-256 yields 32 bytes, and only the first 9 are kept.
            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Keeps 11 of the 12 encoded characters, so the last character, which carries the
            // final 6 bits, is dropped.
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR);

            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(),
                    String.format("pkg: %s -- hash: %s", packageName, base64Hash));

            return base64Hash;

        } catch (NoSuchAlgorithmException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
        return null;
    }


    /**
     * Computes a hash of the package name and each signing certificate of the app.
     *
     * @return the hashes, one per signing certificate
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            // GET_SIGNING_CERTIFICATES and signingInfo require Android API 28 or later.
            // getApkContentsSigners returns the certificates that signed the APK contents.
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                // Skips a certificate whose hash failed, so the list can be shorter than the
                // number of signers.
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
        // Empty if the package lookup failed; otherwise it holds one code per certificate that
        // hashed.
        return appCodes;
    }
}
