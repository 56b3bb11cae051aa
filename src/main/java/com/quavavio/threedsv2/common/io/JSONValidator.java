/*
 * Validates a JSON object against a schema source in a fixed order: pre-validators, the main
 * schema, each applicable sub-schema, then post-validators. A pre-validator error propagates at
 * once and stops validation. Errors from the later steps are collected so that every one of those
 * steps still runs. The collected errors are then reported as a single exception, with missing
 * required fields taking precedence over invalid formats, and both over any other error.
 */
package com.quavavio.threedsv2.common.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;
import com.quavavio.threedsv2.common.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JSONValidator {

    private static final Logger log = Logger.getLogger(JSONValidator.class);

    /**
     * Sorts one error by kind: missing-field and invalid-format details go into comma-separated
     * field lists, and any other error is kept whole for later.
     */
    private static void collectError(SchemaValidationException sve, StringBuilder requiredFields,
                                     StringBuilder invalidFields,
                                     List<SchemaValidationException> otherSchemaErrors) {
        JSONError je = sve.getError();
        if (je == JSONError.REQUIRED_ELEMENT_MISSING) {
            Util.appendUniqueField(requiredFields, ",", je.getDetails());
        } else if (je == JSONError.INVALID_FORMAT) {
            Util.appendUniqueField(invalidFields, ",", je.getDetails());
        } else {
            otherSchemaErrors.add(sve);
        }
    }

    /**
     * Returns normally when the object passes, or when schemaSource is null, in which case nothing
     * is checked. An IOException from any step is not collected and propagates immediately.
     */
    public void validate(SchemaSource schemaSource, JSONObject jso)
        throws IOException, SchemaValidationException {
        if (schemaSource != null) {

            log.debug("validating schema: " + schemaSource.getSchemaId());

            for (CustomSchemaValidator validator : schemaSource.getPreValidators()) {
                // Not wrapped in a try, so the first pre-validator failure ends validation with
                // its own exception.
                if (validator.shouldValidate(jso)) {
                    validator.validate(jso);
                }
            }


            StringBuilder requiredFieldCollector = new StringBuilder();
            StringBuilder invalidFieldsCollector = new StringBuilder();
            List<SchemaValidationException> otherSchemaErrors = new ArrayList<>();

            try {
                // Each validate call contributes at most one error, namely the first exception it
                // throws.
                Schema.load(schemaSource).validate(jso);
            } catch (SchemaValidationException sve) {
                collectError(sve, requiredFieldCollector, invalidFieldsCollector, otherSchemaErrors);
            }

            for (SubSchemaSource subSchemaSource : schemaSource.getSubSchemas()) {
                // Sub-schemas apply only when their own shouldValidate accepts the object.
                if (subSchemaSource.shouldValidate(jso)) {
                    log.debug("validating subSchema: " + subSchemaSource.getSchemaId());
                    try {
                        Schema.load(subSchemaSource).validate(jso);
                    } catch (SchemaValidationException sve) {
                        collectError(sve, requiredFieldCollector, invalidFieldsCollector, otherSchemaErrors);
                    }
                }
            }

            for (CustomSchemaValidator customValidator : schemaSource.getPostValidators()) {
                if (customValidator.shouldValidate(jso)) {
                    try {
                        customValidator.validate(jso);
                    }
                    catch (SchemaValidationException e) {
                        collectError(e, requiredFieldCollector, invalidFieldsCollector, otherSchemaErrors);
                    }
                }
            }

            // Example: if the main schema reports a missing field and a post-validator an invalid
            // format, only the missing-field error is thrown and the format problem is dropped.
            if (requiredFieldCollector.length() > 0) {
                JSONError je = JSONError.REQUIRED_ELEMENT_MISSING;
                // A new JSONError with the constant's code, so concurrent validations cannot
                // overwrite each other's details in the shared constant.
                je = new JSONError(je.getErrorCode(), je.getDescription(), requiredFieldCollector.toString(), je.getErrorComponent());
                throw new SchemaValidationException(je);

            } else if (invalidFieldsCollector.length() > 0) {
                JSONError je = JSONError.INVALID_FORMAT;
                je = new JSONError(je.getErrorCode(), je.getDescription(), invalidFieldsCollector.toString(), je.getErrorComponent());
                throw new SchemaValidationException(je);

            } else if (otherSchemaErrors.size() > 0) {
                // Only the first other error is rethrown, unchanged; any later ones are discarded.
                throw otherSchemaErrors.get(0);
            }
        }
    }
}
