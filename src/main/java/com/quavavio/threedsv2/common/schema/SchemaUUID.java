package com.quavavio.threedsv2.common.schema;

import com.quavavio.threedsv2.common.util.Util;

import org.json.JSONObject;

/**
 * {@inheritDoc}
 *
 */
public class SchemaUUID extends SchemaType {

    /**
     * {@inheritDoc}
     */
    @Override
    final SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        // A fresh instance per field, so each keeps its own name, schema and parent.
        SchemaType uuid = new SchemaUUID();
        uuid.setName(name);
        uuid.setSchemaObject(schemaObject);
        uuid.setParent(parent);
        return uuid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "UUID: " + getName();
    }

    /**
     * Validates JSON input object is a hyphenated UUID string of version 1 to 5 (see
     * {@link Util#isValidUUID(String)}).
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) {
        // Non-strings, null included, fail before the UUID check, and the error names this field.
        if (!(instance instanceof String) || !Util.isValidUUID((String) instance)) {
            formatError(getName());
        }
    }
}
