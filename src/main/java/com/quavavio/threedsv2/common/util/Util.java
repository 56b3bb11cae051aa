/*
 * Static helpers for building delimited strings without duplicates, checking JSON fields, URLs and
 * UUIDs, and hiding account numbers in text. jsonMask relies on mask, and appendUniqueField calls
 * itself to handle multi-part input; no state is shared between calls.
 */
package com.quavavio.threedsv2.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Util {

    /**
     * Appends field unless it already appears followed by the delimiter, e.g. sb "a,b", delim ",":
     * field "a" leaves "a,b", field "c" gives "a,b,c".
     */
    public static void appendUniqueField(StringBuilder sb, String delim, String field) {
        if (sb.length() > 0) {
            // Handle an entire string of fragments.
            if (field.contains(delim)) {
                // A field holding the delimiter is split and each part is added on its own.
                String[] fields = field.split(delim);
                for (String fld : fields) {
                    appendUniqueField(sb, delim, fld);
                }
            } else {
                // The delimiter is appended first so the check below can look for field plus
                // delimiter, including the newly added last entry.
                sb.append(delim);
                String str = sb.toString();

                if (str.contains(field + delim)) {
                    // Already present, so the delimiter just appended is taken off again.
                    sb.deleteCharAt(sb.length() - 1);
                } else {
                    sb.append(field);
                }
            }
        } else {
            sb.append(field);
        }
    }

    /**
     * Missing, JSON null, empty string, empty array or empty object count as empty; numbers,
     * booleans and any exception give false.
     */
    public static boolean isEmptyField(JSONObject jsonObj, String name) {
        try {
            // if field is missing, or if its value is the JSON "null" constant, consider it empty
            if (jsonObj.isNull(name)) {
                return true;
            } else {
                Object value = jsonObj.get(name);

                if (value instanceof String) {
                    return TextUtils.isEmpty((String)value);
                } else if (value instanceof JSONArray) {
                    return (((JSONArray) value).length() == 0) ? true:false;
                } else if (value instanceof JSONObject) {
                    return (((JSONObject) value).length() == 0) ? true:false;

                }
            }
        } catch (Exception ex) { }
        return false;
    }

    /**
     * Returns whether the string is a URL of at most 256 characters with a scheme and a host.
     *
     * @param url
     *            URL to check.
     * @return whether the URL is valid.
     */
    public static boolean isValidAppURL(String url) {
        boolean valid = false;
        try {
            final int MAX_APP_URL_LENGTH = 256;

            if (!TextUtils.isEmpty(url) && url.length() <= MAX_APP_URL_LENGTH) {
                Uri uri = Uri.parse(url);

                valid = (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost()));
            }
        } catch (Exception ex) { }

        return valid;
    }


    public static boolean isValidUUID(String value) {

        Pattern pattern = Pattern.compile("^$|^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[1-5][a-fA-F0-9]{3}-[89aAbB][a-fA-F0-9]{3}-[a-fA-F0-9]{12}$");

        // The pattern alone accepts an empty string, but the emptiness check rejects it first.
        return (!TextUtils.isEmpty(value) && pattern.matcher(value).matches());
    }

    /**
     * Finds an acctNumber string value of 13 to 19 digits and replaces every occurrence of that
     * digit run anywhere in the text with its masked form.
     */
    public static String jsonMask(String json) {
        String masked = json;
        if (masked!=null) {
            Matcher m = Pattern.compile(".*\"acctNumber\"\\s*:\\s*\"([0-9]{13,19})\".*", Pattern.DOTALL).matcher(json);
            if (m.matches()) {
                String value = m.group(1);
                masked = masked.replaceAll(value, Util.mask(value));
            }
        }
        return masked;
    }

    /**
     * Keeps the last four characters and replaces the rest with 'x', e.g. "1234567890123" becomes
     * "xxxxxxxxx0123"; null or shorter strings are returned unchanged.
     */
    public static String mask(String value) {
        String masked = value;
        if (masked!=null && masked.length()>=4) {
            char []maskedChars = new char[masked.length()];
            Arrays.fill(maskedChars, 'x');
            System.arraycopy(value.toCharArray(), masked.length()-4, maskedChars, masked.length()-4, 4);
            masked = new String(maskedChars);
        }
        return masked;
    }
}
