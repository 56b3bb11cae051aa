/*
 * Unchecked exception that carries the JSONError for a validation failure, so errors pass up
 * through validate calls without throws clauses.
 */
package com.quavavio.threedsv2.common.schema;

import com.quavavio.threedsv2.common.JSONError;

/**
 * Runtime exception carrying the internal {@link JSONError}
 *
 */
public class SchemaValidationException extends RuntimeException {
    private JSONError error;

    public SchemaValidationException(JSONError error) {
        this.error = error;
    }

    public JSONError getError() {
        return error;
    }


}
