/*
 * Checks that a JSON value is a string that fits its schema node's pattern, length bounds and
 * optional uri or url format. The first failed check throws through formatError, so the checks
 * after it are skipped.
 */
package com.quavavio.threedsv2.common.schema;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@inheritDoc}
 *
 */
public class SchemaString extends SchemaType {

    /**
     * {@inheritDoc}
     */
    @Override
    SchemaType newInstance(String name, JSONObject schemaObject, String parent) {
        SchemaType string = new SchemaString();
        string.setName(name);
        string.setSchemaObject(schemaObject);
        string.setParent(parent);

        return string;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "String: " + getName();
    }


    /**
     * Validates JSON input object is correct String type, which fits to the pattern {@link Pattern#compile(String)}
     * from the respective schema field. Also if maximum length and/or minimum length is specified, input object is
     * validated by a condition 'minLength <= SIZE <= maxLength'.
     *
     * @param instance           an instance of the input JSON object.
     */
    @Override
    public void validate(Object instance) {
        String value;
        if (instance instanceof String) {
            value = (String) instance;
        } else {
            formatError(getName());
            return;
        }
        try {
            // An empty string is accepted before any check, so no pattern, minLength or format
            // rule can reject it.
            if (TextUtils.isEmpty(value)) {
                return;
            }

            // Without a pattern, ".*" with DOTALL matches any text, newlines included.
            String pattern = (String) getField("pattern", ".*");
            Pattern p = Pattern.compile(pattern, Pattern.UNICODE_CASE | Pattern.DOTALL);
            Matcher m = p.matcher(value);

            logger.debug("data [" + value + "], pattern [" + pattern + " ]");
            if (!m.matches()) {
                formatError(getName());

            }

            int minLength = (Integer) getField("minLength", 0);
            if (value.length() < minLength) {
                formatError(getName());

            }

            // Lengths count UTF-16 chars. With maxLength 3, "abcd" has length 4 and is rejected.
            int maxLength = (Integer) getField("maxLength", Integer.MAX_VALUE);
            if (value.length() > maxLength) {
                formatError(getName());
            }

            // Format "uri" only has to match the platform's web-URL pattern. Format "url" below
            // must also parse as a URL and a URI and pass URLUtil.
            if (((String) getField("format", "")).equalsIgnoreCase("uri")) {
                if (!Patterns.WEB_URL.matcher(value).matches()) {
                    formatError(getName());
                }
            }
            if (((String) getField("format", "")).equalsIgnoreCase("url")) {
                try {
                    // this throws exception if fails
                    URL url = new URL(value);
                    url.toURI();
                    boolean isValidURL = URLUtil.isValidUrl(value);
                    if (!isValidURL) {
                        formatError(getName());
                    }
                } catch (Exception ex) {
                    // A malformed URL or bad URI syntax from the checks above lands here and
                    // becomes the same format error.
                    formatError(getName());
                }
            }

        } catch (JSONException e) {
            // A failed schema lookup also counts as a format error of this property.
            logger.debug("JSON validation failure", e);
            formatError(getName());
        }
    }

}
