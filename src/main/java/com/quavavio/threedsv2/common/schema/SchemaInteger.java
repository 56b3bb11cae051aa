/*
 * Checks that a JSON value is a number within the optional minValue and maxValue bounds of its
 * schema node. Failures go through formatError.
 */
package com.quavavio.threedsv2.common.schema;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@inheritDoc}
 *
 */
public class SchemaInteger extends SchemaType {

    /**
     * {@inheritDoc}
     */
    @Override
    final SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        // Gives a fresh instance the node's name, schema and parent, so the instance the factory
        // keeps for this type is never changed.
        SchemaType number = new SchemaInteger();
        number.setName(name);
        number.setSchemaObject(schemaObject);
        number.setParent(parent);
        return number;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Integer: " + getName();
    }

    /**
     * Validates JSON input object is correct Integer type.
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) {
        Number value;
        if (instance instanceof Number) {
            value = (Number) instance;
        } else {
            formatError(getName());
            return;
        }
        try {
            // A missing bound defaults to the value itself, so the check passes. Both sides are
            // cut to int, so minValue 1 rejects 0 but lets 1.5 pass as 1.
            Number minValue = (Number) getField("minValue", value);
            if (minValue.intValue() > value.intValue()) {
                formatError(getName());
            }

            Number maxValue = (Number) getField("maxValue", value);
            if (maxValue.intValue() < value.intValue()) {
                formatError(getName());
            }
        } catch (JSONException e) {
            formatError(getName());
        }
    }
}
