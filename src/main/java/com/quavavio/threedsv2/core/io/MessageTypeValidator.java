/*
 * Runs before schema validation on every reply to a CReq and accepts only a messageType of CRes or
 * Erro. A missing or empty type fails as a required element missing; any other type fails as an
 * invalid message type.
 */
package com.quavavio.threedsv2.core.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;

import org.json.JSONObject;

/**
 * Pre-validator of the challenge flow: the ACS answers a CReq with a CRes or an Erro message only.
 */
public class MessageTypeValidator implements CustomSchemaValidator {

    @Override
    public boolean shouldValidate(JSONObject json) {
        // Applies to every message, so the type check is never skipped.
        return true;
    }

    @Override
    public void validate(JSONObject json) throws SchemaValidationException {
        String messageType = json.optString("messageType");
        if (TextUtils.isEmpty(messageType)) {
            JSONError missing = JSONError.REQUIRED_ELEMENT_MISSING;
            missing.setDetails("messageType");
            throw new SchemaValidationException(missing);
        }
        if (!"CRes".equals(messageType) && !"Erro".equals(messageType)) {
            throw new SchemaValidationException(JSONError.INVALID_MESSAGE_TYPE);
        }
    }
}
