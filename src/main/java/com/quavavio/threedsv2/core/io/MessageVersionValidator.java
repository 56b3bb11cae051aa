/*
 * Runs before schema validation and requires a reply to name the same messageVersion as the one
 * given at construction, which is the version of the request it answers. An absent or empty field
 * fails as a required element missing; any other value fails as an invalid message version.
 */
package com.quavavio.threedsv2.core.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;

import org.json.JSONObject;

/**
 * Pre-validator: a reply must carry the protocol version of the request it answers.
 */
public class MessageVersionValidator implements CustomSchemaValidator {

    private final String messageVersion;

    public MessageVersionValidator(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    @Override
    public boolean shouldValidate(JSONObject json) {
        return true;
    }

    @Override
    public void validate(JSONObject json) throws SchemaValidationException {
        String received = json.optString("messageVersion");
        if (TextUtils.isEmpty(received)) {
            JSONError missing = JSONError.REQUIRED_ELEMENT_MISSING;
            missing.setDetails("messageVersion");
            throw new SchemaValidationException(missing);
        }
        // The comparison is exact and case-sensitive: with 2.1.0 expected, a reply saying 2.1 or
        // 2.2.0 fails.
        if (!received.equals(messageVersion)) {
            JSONError unsupported = JSONError.INVALID_MESSAGE_VERSION;
            unsupported.setDetails("messageVersion");
            throw new SchemaValidationException(unsupported);
        }
    }
}
