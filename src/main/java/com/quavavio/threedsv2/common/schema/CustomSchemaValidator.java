package com.quavavio.threedsv2.common.schema;

import org.json.JSONObject;

/**
 * This interface should be used to create custom Json validation.
 * The validation will be put after schema validation based on the {@link #shouldValidate(org.json.JSONObject)}
 * condition.
 */

public interface CustomSchemaValidator {
    /**
     * Signals a failed check by throwing; returning normally means the JSON is accepted.
     */
    void validate(JSONObject json) throws SchemaValidationException;

    /**
     * Decides per message whether validate runs at all.
     */
    boolean shouldValidate(JSONObject json);
}
