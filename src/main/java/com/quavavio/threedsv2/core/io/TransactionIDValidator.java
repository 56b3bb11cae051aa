package com.quavavio.threedsv2.core.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;

import org.json.JSONObject;

/**
 * Post-validator: the transaction IDs of a reply must be the ones of the transaction it belongs
 * to. An ID the reply doesn't carry is left to the schema; an expected ID that is empty isn't
 * checked.
 */
public class TransactionIDValidator implements CustomSchemaValidator {

    private final String threeDSServerTransID;
    private final String dsTransID;
    private final String acsTransID;

    public TransactionIDValidator(String threeDSServerTransID, String dsTransID, String acsTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
        this.dsTransID = dsTransID;
        this.acsTransID = acsTransID;
    }

    @Override
    public boolean shouldValidate(JSONObject json) {
        // Runs on every reply; each ID decides on its own in check.
        return true;
    }

    @Override
    public void validate(JSONObject json) throws SchemaValidationException {
        check(json, "threeDSServerTransID", threeDSServerTransID);
        check(json, "dsTransID", dsTransID);
        check(json, "acsTransID", acsTransID);
    }

    /**
     * Nothing expected, or the field not in the reply, means no check; an absent field is for the
     * schema to report.
     */
    private static void check(JSONObject json, String name, String expected) {
        if (TextUtils.isEmpty(expected) || !json.has(name)) {
            return;
        }
        // Compared ignoring case, so upper- and lower-case hex forms of the same ID match; a
        // present but empty field fails against a non-empty expected ID.
        if (!expected.equalsIgnoreCase(json.optString(name))) {
            JSONError error = JSONError.INVALID_TRANSACTION_ID;
            error.setDetails(name);
            throw new SchemaValidationException(error);
        }
    }
}
