/*
 * Schema source that also decides, for each JSON message, whether it applies.
 */
package com.quavavio.threedsv2.common.schema;

import org.json.JSONObject;

public interface SubSchemaSource extends SchemaSource {
    boolean shouldValidate(JSONObject json);
}
