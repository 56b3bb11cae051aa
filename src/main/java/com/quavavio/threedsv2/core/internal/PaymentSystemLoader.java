/*
 * Builds the PaymentSystemList from a packaged configuration asset. load opens the asset through a
 * method resolved by reflection, skips its first five bytes, decrypts the rest with decryptStream
 * and parses the text as JSON. Each entry of the paymentSystems array that has a non-empty id
 * accepted by the license manager becomes a CardSchema through loadCardSchema, which reads its key
 * files via openAsset. The static initialiser fills encodedBytes before any call, since
 * decodeString reads the asset, class and method names from it.
 */
package com.quavavio.threedsv2.core.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.secure.runtime.SchemaContext;
import com.secure.runtime.SchemaInputStream;
import com.secure.runtime.SchemaStateMachine;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.internal.license.QuavavioLicense;
import com.quavavio.threedsv2.core.internal.license.QuavavioLicenseManager;
import com.quavavio.threedsv2.paymentsys.CardSchema;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentSystemLoader {
    private static final Logger LOGGER = Logger.getLogger(PaymentSystemLoader.class);
    private static byte[] hashKey;
    /**
     * Fixed parameters that decryptStream hands to SchemaContext; decryptSeed is split into its
     * two 32-bit halves there.
     */
    private static int decryptOffset;
    private static int decryptMode;
    private static long decryptSeed;

    /**
     * Source table for decodeString; each decoded name depends on these exact bytes and on the
     * indexes chosen in load, so changing either breaks the asset and class lookups.
     */
    public static byte[] encodedBytes;
    public static int encodedSeed;

    static {
        // Runs once when the class is initialised, so the table and the decryption parameters are
        // set before load or decodeString can run.
        initEncodedData();
        initDecryptFields();
    }

    /*
        static block initialiser call
        inits decrypt field values
    */
    static void initDecryptFields() {
        decryptOffset = 0;
        decryptMode = 2;
        decryptSeed = -7934685516448303670L;
    }

    /*
        static block initialiser call
        inits encoded byte array and seed
     */
    static void initEncodedData() {
        encodedBytes = new byte[]{21, -21, -102, 30, -4, 9, 57, -66, -4, 9, 58, -61, -10, 3, 0, -14, 9, -15, 2, 5, 4, 53, -54, -13, 0, -7, 14, -10, -7, 69, -69, 12, -15, 68, -20, -51, -1, 13, -16, 38, -21, -14, 12, -7, 1, -14, -2, 10, -10};
        encodedSeed = 225;
    }

    /*
        loads the payment systems from the encrypted configuration in the assets
     */
    public static PaymentSystemList load(Context context) throws SDKRuntimeException {
        // Created once and queried for each configuration entry below.
        QuavavioLicense lm = new QuavavioLicenseManager(context);
        AssetManager asm = context.getAssets();
        List<PaymentSystem> paymentSystems = new ArrayList();

        try {
            byte[] encoded = encodedBytes;
            Object[] args = new Object[1];
            // Each decodeString argument here is itself a byte of the table: one sets the start
            // position, one the length in groups of four, and one the first character.
            decodeString(encoded[36], encoded[18], encoded[14], args);
            String fileName = (String) args[0];

            // the asset is opened through a reflectively resolved method
            InputStream data;
            try {
                Object[] classArgs = new Object[1];
                decodeString(encoded[47], (byte) -encoded[25], (byte) -encoded[17], classArgs);
                Class<?> clazz = Class.forName((String) classArgs[0]);
                Object[] methodArgs = new Object[1];
                decodeString((byte) 41, encoded[14], encoded[44], methodArgs);
                // The method is looked up with a single String parameter and invoked on the
                // AssetManager with the decoded file name, so its result must be an InputStream.
                data = (InputStream) clazz.getMethod((String) methodArgs[0], String.class)
                                          .invoke(asm, new Object[]{fileName});
            } catch (Throwable t) {
                // Reflection wraps failures of the invoked method in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, which the outer handlers
                // log and wrap unless it is an SDKRuntimeException or an Error.
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            // Decryption starts after the first five bytes of the asset.
            data.skip(5L);

            short blockSize = (short) (16 - (ViewConfiguration.getScrollBarSize() >> 8));
            float length = PointF.length(0.0F, 0.0F);
            InputStream stream = decryptStream(data, blockSize,
                                    1468286828 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));

            BufferedReader reader = new BufferedReader(
                                new InputStreamReader(stream, StandardCharsets.UTF_8));

            StringBuilder result = new StringBuilder();
            String line;

            // readLine strips line endings, so the lines are joined with nothing between them
            // before parsing.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            stream.close();
            reader.close();

            JSONObject jObj = new JSONObject(result.toString());

            // load all payment systems from the configuration
            JSONArray jArray = jObj.getJSONArray("paymentSystems");
            LOGGER.debug(jObj.toString());

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject system = jArray.getJSONObject(i);
                String schemaId = system.optString("id");
                // Entries without an id are skipped silently, before the license check.
                if (!TextUtils.isEmpty(schemaId)) {
                    try {
                        // Ids the license manager rejects are skipped without a log line.
                        if (lm.isValidPaymentSystem(schemaId)) {
                            LOGGER.info("load PS: " + schemaId);
                            LOGGER.debug(system.toString());
                            paymentSystems.add(loadCardSchema(asm, system));
                        }
                    } catch (SDKRuntimeException rte) {
                        throw rte;
                    } catch (Exception ex) {
                        // Any other failure, such as a missing required field or a class that
                        // cannot be loaded, drops only this entry.
                        LOGGER.error("Skipping paymentSystem: " + system.optString("id"), ex);
                    }
                }
            }

            // The list may be empty if no entry passes.
            return new PaymentSystemList(paymentSystems);
        } catch (SDKRuntimeException rte2) {
            LOGGER.error("Error loading paymentSystems:" + rte2.getMessage(), rte2);
            throw rte2;
        } catch (Exception e) {
            LOGGER.error("Error loading paymentSystems", e);
            throw new SDKRuntimeException("Error loading payment systems", null, e);
        }
    }

    /*
        decodes string from byte array and sets string value in out[0]
     */
    private static void decodeString(byte start, int count, byte base, Object[] out) {
        // Each output character is the previous one minus the next table byte minus one, starting
        // from 112 - base and reading from index start + 5. The output has count * 4 + 4
        // characters, so count 2 yields 12 characters and reads indexes start + 5 to start + 15.
        int charC = start + 4;
        byte[] encoded = encodedBytes;
        int last = count * 4 + 3;
        int charV = 112 - base;
        byte[] bytes = new byte[count * 4 + 4];
        int i = 0;

        if (encoded == null) {
            charV = charC + -charV - 1;
        }

        while (true) {
            // Narrowing to byte keeps only the low eight bits, so values outside the byte range
            // wrap around.
            bytes[i] = (byte) charV;
            if (i == last) {
                // With a high byte of 0, this String constructor maps each byte to the character
                // with that unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            charC++;
            i++;
            charV = charV + -encoded[charC] - 1;
        }
    }

    /*
        builds a card schema from its configuration entry and loads its directory server keys
     */
    private static CardSchema loadCardSchema(AssetManager asm, JSONObject schemaData) throws Exception {
        InputStream is;

        // The class needs an accessible no-argument constructor; a class that is not a CardSchema
        // fails the cast, and load then skips the entry.
        Class<?> clazz = Class.forName(schemaData.getString("class"));

        CardSchema card = (CardSchema) clazz.newInstance();

        JSONArray jArray = schemaData.optJSONArray("dsCAPublicKeys");

        // Each listed name is opened as an asset. A key that addDsCAPublicKey rejects is only
        // logged, and the schema is still built without it.
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                String cakeys = jArray.get(i).toString();

                is = openAsset(asm, cakeys,
                        (char) (TextUtils.getCapsMode("", 0, 0) + 20240),
                        15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        ViewConfiguration.getFadingEdgeLength() >> 16);

                if (!card.addDsCAPublicKey(is)) {
                    LOGGER.debug("Failed loading dsCAPublicKey: " + cakeys);
                    continue;
                }

                LOGGER.debug("Success loading dsCAPublicKey: " + cakeys);
            }
        }
        // The primary and secondary directory server keys are optional; when a file name is given,
        // a missing kid or expiry field arrives as an empty string from optString.
        if (!TextUtils.isEmpty(schemaData.optString("dsPublicKey"))) {
            String ds_publicKeyId = schemaData.optString("dsPublicKeyKid");
            String ds_expiryDate = schemaData.optString("dsPublicKeyExpiry");
            String ds_publicKeyFileName = schemaData.getString("dsPublicKey");

            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            is = openAsset(asm, ds_publicKeyFileName,
                    (char) ((android.os.Process.myTid() >> 22) + 20240),
                    15 - View.resolveSizeAndState(0, 0, 0),
                    degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            card.loadDsPublicKey(is, ds_publicKeyId, ds_expiryDate);
        }

        if (!TextUtils.isEmpty(schemaData.optString("dsPublicKey2"))) {
            String ds_publicKeyId = schemaData.optString("dsPublicKeyKid2");
            String ds_expiryDate = schemaData.optString("dsPublicKeyExpiry2");
            String ds_publicKeyFileName = schemaData.getString("dsPublicKey2");

            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            is = openAsset(asm, ds_publicKeyFileName,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20241),
                    -16777201 - Color.rgb(0, 0, 0),
                    Color.blue(0));
            card.loadDsPublicKeySecondary(is, ds_publicKeyId, ds_expiryDate);
        }

        // id and logo are required, and they are set after the keys are loaded, so a missing one
        // still discards the whole entry; cardType keeps CardSchema's own value when absent.
        card.setId(schemaData.getString("id"));
        String cardType = schemaData.optString("cardType");
        if (!TextUtils.isEmpty(cardType)) {
            card.setCardType(cardType);
        }
        card.setLogo(schemaData.getString("logo"));

        // Checking isEnabled first avoids building the card's string when logging is off.
        if (LOGGER.isEnabled()) {
            LOGGER.debug(card.toString());
        }

        return card;
    }

    /*
        opens a key file through the runtime-resolved loader method, which is cached after the first lookup
     */
    private static InputStream openAsset(AssetManager asm, String name, char key, int length, int flags) {
        try {
            Object[] args = new Object[2];
            args[1] = name;
            args[0] = asm;
            // The resolved method is kept in the shared SchemaStateMachine.methodCache under a
            // fixed integer key, so after the first call the key, length and flags arguments are
            // no longer used.
            Map<Integer, Object> cache = SchemaStateMachine.methodCache;
            Object method = cache.get(689632052);
            if (method == null) {
                method = ((Class<?>) SchemaStateMachine.resolveClass(key, length, flags))
                        .getMethod("getCheckAfter", AssetManager.class, String.class);
                cache.put(689632052, method);
            }
            // Invoking with a null receiver requires the resolved method to be static; its two
            // arguments are the AssetManager and the file name.
            return (InputStream) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
            // As in load, the cause of a reflective failure is rethrown unchanged.
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
    }

    /*
        wraps the stream in a decrypting stream
     */
    private static InputStream decryptStream(InputStream in, short size, int key) throws IOException {
        // The key is XORed into the high and the low 32 bits of decryptSeed to form the two-int
        // key, which is passed on with the fixed offset and mode and with the caller's block size.
        return new SchemaInputStream(new SchemaContext(in,
                                                new int[]{(int) (decryptSeed >>> 32) ^ key, (int) decryptSeed ^ key},
                                                decryptOffset,
                                                hashKey,
                                                size,
                                                decryptMode));
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass without being declared. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }

}
