package com.quavavio.threedsv2.core.util;

import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Warning;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the SDK core for protocol messages and the challenge screens.
 */
public final class Util {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Util() {
    }

    /**
     * Starts a protocol message with its two header fields, e.g. {"messageType":"CReq","messageVersion":"2.1.0"}.
     */
    public static JSONObject createMessage(String messageType, String messageVersion) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("messageType", messageType);
        message.put("messageVersion", messageVersion);
        return message;
    }

    /**
     * ACS texts carry line breaks as the two characters backslash and n, or as CR LF; both become a
     * single line feed for a TextView.
     */
    public static String replaceNewline(String text) {
        if (text == null) {
            return null;
        }
        // The literal backslash-n is replaced first, then CR LF; a lone CR stays. E.g. "a\\nb"
        // becomes "a", a line feed, "b".
        return text.replace("\\n", "\n").replace("\r\n", "\n");
    }

    /**
     * Lower-case hexadecimal form of the bytes, two digits per byte; null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift undoes sign extension: for byte 0xAB, 0xAB >> 4 is -5 as an
            // int, and & 0x0f gives 10, so the high digit is 'a' and the output "ab".
            chars[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Turns base64url text (RFC 4648 section 5, padding usually left out) into standard base64 with
     * padding, as android.util.Base64.DEFAULT expects.
     */
    public static String convertBase64URLtoBase64String(String base64Url) {
        if (base64Url == null) {
            return null;
        }
        // Padding brings the length to a multiple of 4, e.g. "YWI" becomes "YWI=" and "YQ" becomes
        // "YQ=="; a length already a multiple of 4 is left alone.
        StringBuilder sb = new StringBuilder(base64Url.trim().replace('-', '+').replace('_', '/'));
        while (sb.length() % 4 != 0) {
            sb.append('=');
        }
        return sb.toString();
    }

    /**
     * Applies the licence's strict mode to the warnings of the environment probe: 0 lets every
     * warning pass, 1 refuses a HIGH one, 2 or more also refuses a MEDIUM one.
     */
    public static void checkEnvironmentSecurity(List<Warning> warnings, int strictMode) {
        // No list, or a strict mode of 0 or below, lets every warning pass.
        if (warnings == null || strictMode <= 0) {
            return;
        }
        for (Warning warning : warnings) {
            Warning.Severity severity = warning.getSeverity();
            // Only HIGH, and MEDIUM at mode 2 or above, refuse; the first refused warning throws
            // and the rest are not looked at.
            boolean refused = severity == Warning.Severity.HIGH
                    || (strictMode >= 2 && severity == Warning.Severity.MEDIUM);
            if (refused) {
                throw new SDKRuntimeException("Insecure environment: " + warning.getID() + " " + warning.getMessage(),
                        null, null);
            }
        }
    }
}
