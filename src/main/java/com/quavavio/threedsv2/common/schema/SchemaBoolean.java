package com.quavavio.threedsv2.common.schema;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@inheritDoc}
 *
 */
public class SchemaBoolean extends SchemaType {



    /**
     * {@inheritDoc}
     */
    @Override
    final SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        SchemaType bool = new SchemaBoolean();
        bool.setName(name);
        bool.setSchemaObject(schemaObject);
        bool.setParent(parent);

        return bool;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Boolean: " + getName();
    }


    /**
     * Validates JSON input object is correct Boolean type. If field "value" is specified, both schema "value" and
     * input object must contain the same value.
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) {
        // Non-Boolean input, including the string "true", is rejected before "value" is read.
        Boolean value;
        if (instance instanceof Boolean) {
            value = (Boolean) instance;
        } else {
            formatError(getName());
            return;
        }
        try {
            Boolean value2 = (Boolean) getField("value", null);
            // Compares by reference; this works for Boolean.TRUE and Boolean.FALSE, which
            // autoboxing and org.json normally return.
            if (value2 != null && value != value2) {
                formatError(getName());
            }

        } catch (JSONException e) {
            formatError(getName());
        }
    }

}
