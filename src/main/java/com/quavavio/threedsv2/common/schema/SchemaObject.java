package com.quavavio.threedsv2.common.schema;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@inheritDoc}
 * <p>
 *     Schema for a JSON object with "{" and "}" notation; the root element is a {@link SchemaObject} as well.
 *     Its "properties" tag contains the schemas of the known fields, and the "generic" schema is applied to all
 *     fields without specific schema. The type of each property schema is then used by {@link SchemaTypeFactory}
 *     to get the specific object:
 * </p>
 * <p>
 * <code>
 *     {"name" : { "properties" : { "value" : { "type" : "object", "..." : "...", "properties" : { ... } }, ...
 * </code>
 * </p>
 *
 */
public class SchemaObject extends SchemaType {
    /**
     * Iteration order of the map keeps the generated schema keys in a stable order.
     */
    private static final Logger log = Logger.getLogger(SchemaObject.class);

    /**
     * Names of the fields that must be present and not empty, saved in the "required" tag of the schema.
     */
    private JSONArray requiredNames;

    /**
     * Contains all elements that would fit the schema with the key in properties tag
     */
    private JSONObject properties;

    /**
     * Builds an empty schema that fields are added to programmatically via addSchemaField; an
     * empty "generic" means unknown fields are not checked.
     */
    public SchemaObject() {

        requiredNames = new JSONArray();
        properties = new JSONObject();

        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("properties", properties);
        map.put("type", "object");
        map.put("required", requiredNames);

        JSONArray optionals = new JSONArray();
        map.put("requiredOneOf", optionals);

        // generic field is used to define behavior for any field which is not otherwise defined. If not defined by
        // default it means no limit on the property keys and string values ( !dangerous!)
        JSONObject generic = new JSONObject();
        map.put("generic", generic);

        setSchemaObject(new JSONObject(map));
    }


    /**
     * Adding the same required name twice lists it twice in "required"; errors are still reported
     * once because appendUniqueField ignores duplicates.
     */
    public void addSchemaField(String name, Object value, boolean required) {
        try {
            this.properties.put(name, value);
            if (required) {
                requiredNames.put(name);
            }
        } catch (JSONException e) {
            log.error("Schema error", e);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    final SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        SchemaType object = new SchemaObject();
        object.setName(name);
        object.setSchemaObject(schemaObject);
        object.setParent(parent);
        return object;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Object: " + getName();
    }

    /**
     * Validates JSON input object is correct Object type, which must be "{...}". Also if "required" field is specified
     * in schema, all elements must be in the body.
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) throws SchemaValidationException {
        if (!(instance instanceof JSONObject)) {
            formatError(getName());
            return;
        }
        JSONObject jsonObject = (JSONObject) instance;

        try {

            // check if the object size doesn't exceed maximum specified size
            int maxSize = (Integer) getField("maxSize", -1);
            // maxSize counts the characters of the compact serialized form, e.g. {"a":1} is 7; -1
            // or absent disables the check.
            if (maxSize >= 0 && jsonObject.toString().length() > maxSize) {
                formatError(getName());
            }

            // keys of the fields whose value is allowed to be the string "none"
            JSONArray arr = (JSONArray) getField("canBeNone", new JSONArray());
            List<String> canBeNone = new ArrayList<String>();
            for (int i = 0; i < arr.length(); i++) {
                canBeNone.add(arr.getString(i));
            }

            JSONObject properties = (JSONObject) getField("properties", new JSONObject());

            JSONObject generic = (JSONObject) getField("generic", new JSONObject());

            // get the list of required fields and check if all that fit the input object

            StringBuilder errorField = new StringBuilder();

            JSONArray required = (JSONArray) getField("required", new JSONArray());
            for (int i = 0; i < required.length(); i++) {
                String key = required.getString(i);
                // Present-but-empty fields count as missing, the same as absent ones.
                if (!jsonObject.has(key) || Util.isEmptyField(jsonObject, key)) {
                    Util.appendUniqueField(errorField, ",", getPrefixedName(key));
                }
            }

            // Only the root throws for missing required fields; nested objects carry the names
            // forward into errorField, where they end up reported as INVALID_FORMAT with the
            // format errors.
            if (errorField.length() > 0 && isRootObject()) {
                JSONError missingError = JSONError.REQUIRED_ELEMENT_MISSING;
                missingError.setDetails(errorField.toString());
                throw new SchemaValidationException(missingError);
            }

            // one of optional field check
            JSONArray requiredOneOfNames = (JSONArray) getField("requiredOneOf", new JSONArray());
            // Passes as soon as one listed key is non-empty; on failure, details list every
            // candidate because the loop did not break.
            if (requiredOneOfNames.length() > 0) {
                StringBuilder missing = new StringBuilder();
                boolean found = false;

                for (int i = 0; i < requiredOneOfNames.length(); i++) {
                    String key = requiredOneOfNames.getString(i);

                    Util.appendUniqueField(missing, ",", getPrefixedName(key));

                    if (jsonObject.has(key) && !Util.isEmptyField(jsonObject, key)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    JSONError missingError = JSONError.REQUIRED_ELEMENT_MISSING;
                    missingError.setDetails(missing.toString());
                    throw new SchemaValidationException(missingError);
                }
            }

            // the root object collects the format errors afresh
            if (isRootObject()) {
                errorField = new StringBuilder();
            }

            Iterator keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {

                    // Fields listed in "canBeNone" may hold the string "none" and skip all further
                    // checks.
                    if (canBeNone.contains(key) && jsonObject.get(key) instanceof String &&
                    jsonObject.get(key).equals("none")) {
                        continue;
                    }
                    if (properties.has(key)) {
                        JSONObject definedPropertyObject = (JSONObject) properties.get(key);
                        SchemaType property =
                                        SchemaTypeFactory.create(key, (String) definedPropertyObject.getString("type"),
                                                        definedPropertyObject, getName());
                        property.validate(jsonObject.get(key));
                    } else if (generic.length() > 0) {
                        String genericKey = generic.optString("key", "generic");
                        Object value = jsonObject.get(key);
                        if (generic.has("propertyName")) {
                            JSONObject propertyNameSchema = (JSONObject) generic.get("propertyName");
                            SchemaString string = new SchemaString();
                            string.setName(genericKey);
                            string.setSchemaObject(propertyNameSchema);
                            string.validate(key);
                        }
                        if (value instanceof String) {
                            SchemaString string = new SchemaString();
                            string.setName(genericKey);
                            string.setSchemaObject(generic);
                            string.validate(jsonObject.get(key));
                        }
                    }
                } catch (SchemaValidationException ex) {
                    // append errors that can be corrected - ignore in this phase
                    JSONError validationError = ex.getError();
                    if (validationError != JSONError.INVALID_FORMAT) {
                        throw ex;
                    }
                    Util.appendUniqueField(errorField, ",", validationError.getDetails());
                }
            }

            // Raises one INVALID_FORMAT whose details hold the comma-joined field names.
            if (errorField.length() > 0) {
                JSONError validationError = JSONError.INVALID_FORMAT;
                validationError.setDetails(errorField.toString());
                throw new SchemaValidationException(validationError);
            }
        } catch (JSONException ex) {
            formatError(getName());
        }

    }
}
