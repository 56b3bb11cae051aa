package com.quavavio.threedsv2.common.schema;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is used to create a specific schema from Json type.
 *
 */
public final class SchemaTypeFactory {

    /**
     * Each prototype only serves newInstance; validation always uses a fresh instance.
     */
    private static final Map<String, SchemaType> types = new HashMap<String, SchemaType>();

    static {
        types.put("string", new SchemaString());
        types.put("boolean", new SchemaBoolean());
        types.put("integer", new SchemaInteger());
        types.put("uuid", new SchemaUUID());
        types.put("array", new SchemaArray());
        types.put("object", new SchemaObject());
    }

    /**
     * Simple method which returns the correct schema by type as key.
     *
     * @param propertyName name of the property.
     * @param type         type of the {@link SchemaType} according to map {@link #types}.
     * @param propertyObject  JSON object schema in the current node.
     * @return {@link SchemaType} subclass based on the type.
     */
    public static SchemaType create(String propertyName, String type, JSONObject propertyObject, String parent) {
        // An unknown or null type throws IllegalArgumentException, which the validate methods do
        // not catch.
        if (types.containsKey(type)) {
            return types.get(type).newInstance(propertyName, propertyObject, parent);
        } else {
            throw new IllegalArgumentException("Unknown type [" + type + "]");
        }
    }

}
