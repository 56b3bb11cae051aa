package com.quavavio.threedsv2.common.schema;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main class containing Json schema.
 * It has the pricipal model object - {@link SchemaObject}.
 * It is cached by schema id.
 */
public final class Schema {
    public static final String ROOT = "root";

    private SchemaObject rootObject; // only representation is "root"
    private static Map<String, Schema> cache = new HashMap<String, Schema>();

    /**
     * Returns the cached instance for a known id without calling createSchema again, so a source
     * with the same id but different content gets the first schema.
     */
    public static Schema load(SchemaSource source) throws IOException {
        String key = source.getSchemaId();
        if (cache.containsKey(key)) {
            return cache.get(key);
        }

        // A null id still builds a schema, but it is rebuilt on every call because it is never
        // cached.
        Schema schema = source.createSchema();
        // don't cache schema if we can't distinguish it by key, which could be
        // erroneous.
        if (key != null) {
            cache.put(key, schema);
        }
        return schema;
    }

    /**
     * Lines are joined without separators, so line breaks inside schema string literals are lost;
     * this is harmless for JSON whitespace between tokens.
     */
    public final void parse(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(reader);
        String str = br.readLine();

        while (str != null) {
            sb.append(str);
            str = br.readLine();
        }
        try {
            JSONObject json = new JSONObject(sb.toString());
            setRoot(json);
        } catch (JSONException ex) {
            throw new IOException("Invalid schema", ex);
        }
    }

    /** Our top level is an SchemaObject as well - {@link SchemaObject} */
    public final void setRoot(JSONObject obj) {
        // The root is named ROOT so isRootObject and getPrefixedName treat its children as
        // top-level, giving unprefixed field names in errors.
        this.rootObject = new SchemaObject();
        this.rootObject.setName(ROOT);
        this.rootObject.setSchemaObject(obj);
    }


    /**
     * Throws a NullPointerException if neither parse nor setRoot has been called.
     */
    public final void validate(JSONObject obj) {
        rootObject.validate(obj);
    }
}
