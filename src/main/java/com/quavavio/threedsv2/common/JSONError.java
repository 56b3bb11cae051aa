/*
 * Models a protocol error as a fixed code and description plus a changeable detail text and
 * transaction identifiers, and converts it to and from a JSONObject. Static constants provide
 * ready-made errors. DATA_DECRYPTION_FAILED takes its description from decryptString during class
 * initialisation, and decryptString reads stringKey, so the static block calling initStringKey
 * must come first. fromJSON reads required fields strictly and falls back to the shared
 * ERROR_IN_ERROR instance when any is missing. asJSON writes the core fields and only those
 * identifiers that are set, and both asJSONByteArray and toString go through it.
 */
package com.quavavio.threedsv2.common;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.runtime.CipherState;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.util.Util;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error object for various errors
 */
public class JSONError {

    /**
     * Key mixed into every character that decryptString produces. Static initialisers run in
     * source order, so the block below assigns it before DATA_DECRYPTION_FAILED is built.
     */
    private static long stringKey;

    static {
        initStringKey();
    }

    private static final Logger LOG = Logger.getLogger(JSONError.class);

    /**
     * fromJSON returns this instance, with its details overwritten, when a received error object
     * lacks one of its required fields.
     */
    public static final JSONError ERROR_IN_ERROR = new JSONError("201", "Error Message Missing Fields", null, "");

    /**
     * The constants with code 101 differ only in their detail text. A null detail, as in several
     * constants below, becomes the default text through setDetails.
     */
    public static final JSONError INVALID_MESSAGE_FORMAT = new JSONError("101", "Message Received Invalid", "Invalid Formatted Message", "");
    public static final JSONError INVALID_MESSAGE_TYPE = new JSONError("101", "Message Received Invalid", "Invalid Message Type", "");
    public static final JSONError INVALID_MESSAGE_TYPE_FOR_SDK = new JSONError("101", "Message Received Invalid", "Invalid Message for the receiving component", "");
    public static final JSONError INVALID_MESSAGE_VERSION = new JSONError("102", "Message Version Number Not Supported", null, "");
    public static final JSONError REQUIRED_ELEMENT_MISSING = new JSONError("201", "Required Data Element Missing", null, "");
    public static final JSONError CRITICAL_DATA_ELEMENT_NOT_RECOGNIZED = new JSONError("202", "Critical Message Extension not Recognised", null, "");
    public static final JSONError INVALID_FORMAT = new JSONError("203", "Format of one or more Data Elements is Invalid according to the Specification", null, "");
    public static final JSONError DUPLICATE_DATA_ELEMENT = new JSONError("204", "Duplicate Data Element", null, "");
    public static final JSONError INVALID_TRANSACTION_ID = new JSONError("301", "Transaction ID Not Recognized", "The Transaction ID that was received was invalid", "");
    public static final JSONError DATA_DECRYPTION_FAILED;

    static {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time (-1, 0 or 1) is added to 10006. For example, any
        // positive reading gives 1 + 10006 = 10007.
        int seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10006;
        Object[] out = new Object[1];
        // decryptString returns nothing; it writes its result into out[0], which is interned here
        // before use as the description.
        decryptString(seed, "", out);
        DATA_DECRYPTION_FAILED = new JSONError("302", ((String) out[0]).intern(), null, "");
    }

    public static final JSONError ACCESS_DENIED = new JSONError("303", "Access Denied, Invalid Endpoint", null, "");
    public static final JSONError TRANSACTION_TIMED_OUT = new JSONError("402", "Transaction Timed Out", "Timeout expiry reached for the transaction", "");
    public static final JSONError TRANSIENT_SYSTEM_FAILURE = new JSONError("403", "Transient System Failure", "Invalid environment detected by the SDK", "");
    public static final JSONError PERMANENT_SYSTEM_FAILURE = new JSONError("404", "Permanent System Failure", "A critical database cannot be accessed", "");
    public static final JSONError SYSTEM_CONNECTION_FAILURE = new JSONError("405", "System Connection Failure", "The sending component is unable to establish connection to the receiving component", "");


    /**
     * Acts as the whitelist for setErrorMessageType. Any other value, including null, is stored as
     * null.
     */
    private static final List<String> VALID_MESSAGE_TYPES = Arrays.asList("AReq", "ARes", "CReq", "CRes", "PReq", "PRes", "RReq", "RRes", "Erro");

    /**
     * Only the code and description are fixed at construction. Every other field can change
     * afterwards, including on the shared constants.
     */
    private final String errorCode;
    private final String description;
    private String details;
    private String errorComponent;
    private String errorMessageType;
    private String messageVersion;
    private String sdkTransId;
    private String dsTransId;
    private String acsTransId;
    private String threeDSServerTransId;

    public JSONError(String errorCode, String description, String detail, String component) {
        this.errorCode = errorCode;
        this.description = description;
        this.errorComponent = component;
        // Goes through setDetails so that a null detail is replaced by the default text. The
        // message type, version and identifiers all start as null.
        this.setDetails(detail);
    }

    /**
     * Decodes an encrypted string constant character by character through reflectively
     * resolved cipher steps and stores the result in out[0].
     */
    private static void decryptString(int seed, String encrypted, Object[] out) {
        try {
            char[] chars = encrypted != null ? encrypted.toCharArray() : null;
            // CipherState carries the seed and the current index. Neither loop below increments
            // index itself, so each pass relies on the second reflected method to move it forward.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            // The first pass stores one long per input character.
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char encoded = chars[index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) encoded;
                    // A resolved Method is cached in ClassLookup.methodCache under a fixed integer
                    // key, so the class lookup and getMethod run only the first time each key is
                    // needed.
                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                    Object method = methodCache.get(-1854181174);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ClassLookup.loadClass(62 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 216,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(-1854181174, method);
                    }
                    // This method receives the character code together with the state and returns
                    // a long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invocation wraps failures in an exception whose cause is the real
                    // error, so that cause is rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is XORed with stringKey combined with a fixed constant before it is
                // stored.
                decoded[index] = value ^ (stringKey ^ 0x28b154f311aac43eL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                    // The same cache key is used in both loops. This method takes only the state.
                    Object method = methodCache.get(-1152110503);
                    if (method == null) {
                        method = ((Class) ClassLookup.loadClass(61 - TextUtils.indexOf("", '0'),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 278, (char) KeyEvent.keyCodeFromString("")))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(-1152110503, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                // The cast to char keeps only the low 16 bits of each decoded long.
                result[index] = (char) decoded[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                    Object method = methodCache.get(-1152110503);
                    if (method == null) {
                        method = ((Class) ClassLookup.loadClass(62 - View.getDefaultSize(0, 0),
                                325 - AndroidCharacter.getMirror('0'), (char) KeyEvent.normalizeMetaState(0)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(-1152110503, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones raised through reflection, passes on unchanged
            // via rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    static void initStringKey() {
        // This is the fixed key read by decryptString. It is set from the static initialiser
        // before any decoding runs.
        stringKey = -1085478573706830075L;
    }

    public static JSONError fromJSON(JSONObject obj) {

        try {
            // getString throws JSONException when any of these four fields is missing or null,
            // which sends control to the fallback below.
            String code = obj.getString("errorCode");
            String description = obj.getString("errorDescription");
            String details = obj.getString("errorDetail");
            String component = obj.getString("errorComponent");
            JSONError error = new JSONError(code, description, details, component);
            // Optional fields use optString with a null fallback, so absent keys stay null.
            // setErrorMessageType also drops any type not in VALID_MESSAGE_TYPES.
            String type = obj.optString("errorMessageType", null);
            error.setErrorMessageType(type);
            error.setMessageVersion(obj.optString("messageVersion", null));
            error.setSdkTransID(obj.optString("sdkTransID", null));
            error.setAcsTransID(obj.optString("", null));
            error.setThreeDSServerTransID(obj.optString("threeDSServerTransID", null));

            return error;
        } catch (JSONException je) {
            LOG.error("Error in error: ", je);
            // The shared ERROR_IN_ERROR instance is returned with its details set to the parse
            // exception's message. No new object is created.
            JSONError notOK = JSONError.ERROR_IN_ERROR;
            notOK.setDetails(je.getMessage());
            return notOK;
        }
    }


    public JSONObject asJSON() {
        try {
            // Builds on the object that Util.createMessage returns for the type "Erro" and the
            // stored version. The four core fields are always written, and each identifier only
            // when it is non-null.
            JSONObject obj = Util.createMessage("Erro", messageVersion);
            obj.put("errorCode", errorCode);
            obj.put("errorDescription", description);
            obj.put("errorDetail", details);
            obj.put("errorComponent", errorComponent);
            if (errorMessageType != null) {
                obj.put("errorMessageType", errorMessageType);
            }
            if (sdkTransId != null) {
                obj.put("sdkTransID", sdkTransId);
            }
            if (acsTransId != null) {
                obj.put("", acsTransId);
            }
            if (threeDSServerTransId != null) {
                obj.put("threeDSServerTransID", threeDSServerTransId);
            }
            if (dsTransId != null) {
                obj.put("", dsTransId);
            }
            return obj;
        } catch (JSONException e) {
            // After the failure is logged, the method returns null instead of a partial object.
            LOG.error("asJSON failure", e);
        }
        return null;
    }

    public byte[] asJSONByteArray() {
        // Serialises the JSON text to UTF-8 bytes.
        return asJSON().toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getAcsTransID() {
        return acsTransId;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getDsTransID() {
        return dsTransId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorComponent() {
        return errorComponent;
    }

    public String getErrorMessageType() {
        return errorMessageType;
    }

    public String getErrorMessageVersion() {
        return messageVersion;
    }

    public String getSdkTransID() {
        return sdkTransId;
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransId;
    }

    public void setAcsTransID(String transID) {
        this.acsTransId = transID;
    }

    public void setDetails(String details) {
        // Null is replaced by a fixed text, so details is never null after this call.
        this.details = details == null ? "No detailed description available" : details;
    }

    public void setDsTransID(String transID) {
        this.dsTransId = transID;
    }

    public void setErrorMessageType(String errorMessageType) {
        // List.contains compares with equals, so matching is exact and case-sensitive, and null
        // never matches.
        if (VALID_MESSAGE_TYPES.contains(errorMessageType)) {
            this.errorMessageType = errorMessageType;
        } else {
            this.errorMessageType = null;
        }
    }

    public void setMessageVersion(String version) {
        this.messageVersion = version;
    }

    public void setSdkTransID(String transID) {
        this.sdkTransId = transID;
    }

    public void setThreeDSServerTransID(String transID) {
        this.threeDSServerTransId = transID;
    }

    public void setTransactionDetails(JSONObject transaction) {
        // A null transaction leaves every field unchanged.
        if (transaction != null) {
            // optString without a fallback returns an empty string for a missing key. A missing
            // version therefore becomes "", while missing identifiers become null.
            this.messageVersion = transaction.optString("messageVersion");
            setSdkTransID(transaction.optString("sdkTransID", null));
            setAcsTransID(transaction.optString("", null));
            setThreeDSServerTransID(transaction.optString("threeDSServerTransID", null));
            setDsTransID(transaction.optString("", null));
        }
    }

    @Override
    public String toString() {
        return asJSON().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
