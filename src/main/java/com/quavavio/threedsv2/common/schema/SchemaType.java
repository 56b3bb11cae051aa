package com.quavavio.threedsv2.common.schema;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  An abstract generic class which contains common information such as
 *  schema object which specifies rules for validation and parent object used in creation of full
 *  name.
 */
public abstract class SchemaType {

    protected static final Logger logger = Logger.getLogger(SchemaType.class);

    protected String name;
    protected JSONObject schemaObject;
    protected String parent;

    /**
     * Abstract method, each type should implement creation of new instance so we can use it in
     * {@link SchemaTypeFactory#create(String, String, JSONObject, String)} method.
     *
     * @param name           name of the property.
     * @param schemaObject   JSONObject schema from the current node.
     * @param parent name of the parent property
     */
    abstract SchemaType newInstance(String name, JSONObject schemaObject, String parent);

    public abstract void validate(Object instance) throws SchemaValidationException;

    /**
     * Returns defaultValue only when the key is absent; an explicit JSON null is returned as the
     * JSONObject.NULL sentinel.
     */
    public Object getField(String name, Object defaultValue) throws JSONException {

        if (schemaObject.has(name)) {
            return schemaObject.get(name);
        }

        return defaultValue;
    }

    /**
     * Always throws. A schema "error" object replaces the default INVALID_FORMAT; if it fails to
     * parse, the default is used.
     */
    protected void formatError(String propertyName) {
        JSONError error = null;
        try {
            error = JSONError.fromJSON((JSONObject) getField("error", null));
        } catch (Exception ex) {

        }
        if (error != null) {
            logger.debug("error field set for " + getName() + ": " + error.getErrorCode());
            throw new SchemaValidationException(error);
        }
        // JSONError constants are shared, so setDetails changes the details every holder of that
        // constant sees.
        JSONError e = JSONError.INVALID_FORMAT;
        e.setDetails(getPrefixedName(propertyName));
        throw new SchemaValidationException(e);
    }

    /**
     * True for the root and for its direct children, whose parent name is ROOT.
     */
    protected boolean isRootObject() {
        return TextUtils.equals(parent, Schema.ROOT) || TextUtils.equals(name, Schema.ROOT);
    }

    /**
     * Only one parent level is prefixed, e.g. "acctInfo.chAccAgeInd", never a longer path.
     */
    protected String getPrefixedName(String name) {
        if (TextUtils.isEmpty(parent) || isRootObject()) {
            return name;
        }
        return parent + "." + name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchemaObject(JSONObject schemaObject) {
        this.schemaObject = schemaObject;
    }

    public JSONObject getSchemaObject() {
        return schemaObject;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
