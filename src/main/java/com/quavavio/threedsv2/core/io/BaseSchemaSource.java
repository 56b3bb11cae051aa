package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SchemaObject;
import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's schema sources: the subclass adds its fields to a root {@link SchemaObject},
 * and the static create* methods build the schema fragments that the SchemaType classes read
 * ("type", "pattern", "minLength", "maxLength", "format", "items", "maxCount", "properties",
 * "required", "generic", "maxSize", "error").
 */
public abstract class BaseSchemaSource implements SchemaSource {

    private static final Logger log = Logger.getLogger(BaseSchemaSource.class);

    /**
     * The one root that addSchemaField adds to; getSchema reads it.
     */
    private final SchemaObject root = new SchemaObject();
    /**
     * The getters return these lists themselves, not copies, so callers adding to them change this
     * source.
     */
    private final List<CustomSchemaValidator> preValidators = new ArrayList<CustomSchemaValidator>();
    private final List<CustomSchemaValidator> postValidators = new ArrayList<CustomSchemaValidator>();
    private final List<SubSchemaSource> subSchemas = new ArrayList<SubSchemaSource>();

    public BaseSchemaSource() {
        // The root carries the name Schema.ROOT.
        root.setName(Schema.ROOT);
    }

    /**
     * Adds a top-level field of the message; the value is a fragment from one of the create methods
     * or the schema object of a nested SchemaObject.
     */
    public void addSchemaField(String name, Object fieldSchema, boolean required) {
        root.addSchemaField(name, fieldSchema, required);
    }

    /**
     * The schema of the fields added so far.
     */
    public Schema getSchema() {
        // A new Schema on each call, built over the root's schema object.
        Schema schema = new Schema();
        schema.setRoot(root.getSchemaObject());
        return schema;
    }

    public void addPreValidator(CustomSchemaValidator validator) {
        preValidators.add(validator);
    }

    public void addPostValidator(CustomSchemaValidator validator) {
        postValidators.add(validator);
    }

    public void addSubSchema(SubSchemaSource subSchema) {
        subSchemas.add(subSchema);
    }

    @Override
    public List<CustomSchemaValidator> getPreValidators() {
        return preValidators;
    }

    @Override
    public List<CustomSchemaValidator> getPostValidators() {
        return postValidators;
    }

    @Override
    public List<SubSchemaSource> getSubSchemas() {
        return subSchemas;
    }

    /**
     * One schema per source class, so Schema.load builds each class's schema once.
     */
    @Override
    public String getSchemaId() {
        // Instances of one class share this id, so each must add the same fields.
        return getClass().getName();
    }

    /** A string matching the regular expression. */
    public static JSONObject createString(String pattern) {
        JSONObject string = type("string");
        // org.json drops a key put with a null value, so a null pattern leaves a string with no
        // pattern.
        put(string, "pattern", pattern);
        return string;
    }

    /** A string matching the regular expression; a mismatch is reported as the given error. */
    public static JSONObject createString(String pattern, JSONError error) {
        JSONObject string = createString(pattern);
        // The fields must be those errorJSON writes, which SchemaType.formatError reads back.
        put(string, "error", errorJSON(error));
        return string;
    }

    /** A string matching the regular expression, from minLength to maxLength characters long. */
    public static JSONObject createString(String pattern, int minLength, int maxLength) {
        JSONObject string = createString(pattern);
        put(string, "minLength", minLength);
        put(string, "maxLength", maxLength);
        return string;
    }

    /** Any text from minLength to maxLength characters long. */
    public static JSONObject anyString(int minLength, int maxLength) {
        return createString(".*", minLength, maxLength);
    }

    /** A string matching the regular expression that must also parse as a URL. */
    public static JSONObject createURLString(String pattern) {
        JSONObject string = createString(pattern);
        put(string, "format", "url");
        return string;
    }

    /**
     * The "generic" part of an object schema: every field the object does not name must have a name
     * matching namePattern and a string value matching valuePattern; key names the fields in errors.
     */
    public static JSONObject createGenericString(String key, String namePattern, String valuePattern) {
        // The value side is a string fragment; the name side is a separate fragment under
        // "propertyName".
        JSONObject generic = createString(valuePattern);
        put(generic, "key", key);
        put(generic, "propertyName", createString(namePattern));
        return generic;
    }

    public static JSONObject createBoolean() {
        return type("boolean");
    }

    /** A UUID string (see SchemaUUID). */
    public static JSONObject createUuid() {
        return type("uuid");
    }

    /** An array whose elements all match the items schema. */
    public static JSONObject createArray(JSONObject items) {
        JSONObject array = type("array");
        put(array, "items", items);
        return array;
    }

    /** An array whose elements all match the items schema, with at most maxCount elements. */
    public static JSONObject createArray(JSONObject items, int maxCount) {
        JSONObject array = createArray(items);
        put(array, "maxCount", maxCount);
        return array;
    }

    /** An object with the given property schemas; the names in required must be present. */
    public static JSONObject createObject(JSONObject properties, JSONArray required) {
        JSONObject object = type("object");
        // Null properties or required become empty, so readers always find both keys.
        put(object, "properties", properties != null ? properties : new JSONObject());
        put(object, "required", required != null ? required : new JSONArray());
        return object;
    }

    /** As {@link #createObject(JSONObject, JSONArray)}, other fields checked against generic. */
    public static JSONObject createObject(JSONObject properties, JSONArray required, JSONObject generic) {
        JSONObject object = createObject(properties, required);
        // A null generic becomes an empty object.
        put(object, "generic", generic != null ? generic : new JSONObject());
        return object;
    }

    /** As above, and the object's compact JSON text may be at most maxSize characters long. */
    public static JSONObject createObject(JSONObject properties, JSONArray required, JSONObject generic, int maxSize) {
        JSONObject object = createObject(properties, required, generic);
        // Counted on the compact text, e.g. {"a":1} is 7 characters.
        put(object, "maxSize", maxSize);
        return object;
    }

    /**
     * Every fragment starts from its "type" entry.
     */
    private static JSONObject type(String type) {
        JSONObject fragment = new JSONObject();
        put(fragment, "type", type);
        return fragment;
    }

    /**
     * The form that JSONError.fromJSON reads back in SchemaType.formatError.
     */
    private static JSONObject errorJSON(JSONError error) {
        JSONObject json = new JSONObject();
        // These names must match what JSONError.fromJSON reads.
        put(json, "errorCode", error.getErrorCode());
        put(json, "errorDescription", error.getDescription());
        put(json, "errorDetail", error.getDetails());
        put(json, "errorComponent", error.getErrorComponent());
        return json;
    }

    /**
     * JSONException, e.g. for a non-finite number, is logged and the key left out, so the fragment
     * is built without it instead of failing.
     */
    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            log.error("Schema error", e);
        }
    }
}
