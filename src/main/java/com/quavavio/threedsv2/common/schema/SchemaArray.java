package com.quavavio.threedsv2.common.schema;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@inheritDoc}
 *
 */
public class SchemaArray extends SchemaType {


    /**
     * {@inheritDoc}
     */
    @Override
    final SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        SchemaType array = new SchemaArray();
        array.setName(name);
        array.setSchemaObject(schemaObject);
        array.setParent(parent);

        return array;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Array: " + getName();
    }

    /**
     * Validates JSON input object is correct Array type. It must be the
     * {@link JSONArray} or the string "none", any other input object doesn't fit the schema.
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) throws SchemaValidationException {
        // Each element is checked against the "items" schema, named after the array itself, so an
        // element error reports the array name.
        if (instance instanceof JSONArray) {
            try {
                // Missing "items" yields an empty object, whose getString("type") throws
                // JSONException and is then reported as a format error of the array.
                JSONObject object = (JSONObject) getField("items", new JSONObject());
                SchemaType schema = SchemaTypeFactory.create(getName(), (String) object.getString("type"), object,
                        getName());
                JSONArray array = (JSONArray) instance;
                // Without "maxCount" the length is unlimited; a schema value that is not an
                // integer causes a ClassCastException, not a format error.
                int maxCount = (Integer) getField("maxCount", Integer.MAX_VALUE);

                if (array.length() > maxCount) {
                    formatError(getName());
                }

                for (int i = 0; i < array.length(); i++) {
                    Object obj = array.get(i);
                    schema.validate(obj);
                }
            } catch (JSONException e) {
                formatError(getName());
            }
        } else if (instance instanceof String) {
            if (!((String) instance).contentEquals("none")) {
                formatError(getName());
            }
        } else {
            formatError(getName());
        }
    }

}
