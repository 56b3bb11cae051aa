package com.quavavio.threedsv2.core.protocols;

import com.quavavio.threedsv2.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives the challenge screens their own form of a CRes. The ACS already writes the screen texts
 * in the cardholder's language, so the form for every locale is a copy of the CRes that the
 * screens may read without touching the message kept as received.
 */
public final class Translator {

    private static final Logger log = Logger.getLogger(Translator.class);

    private Translator() {
    }

    public static JSONObject translateCRes(JSONObject cres, String locale) {
        // A null CRes gives null.
        if (cres == null) {
            return null;
        }
        try {
            // A round trip through text makes a deep copy, so edits by the screens never reach the
            // kept CRes.
            return new JSONObject(cres.toString());
        } catch (JSONException e) {
            log.debug("CRes copy failed for locale " + locale, e);
            // If the copy fails the original object is returned, so the screens then read the very
            // message that is kept.
            return cres;
        }
    }
}
