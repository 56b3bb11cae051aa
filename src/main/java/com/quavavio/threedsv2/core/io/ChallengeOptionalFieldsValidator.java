package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;
import com.quavavio.threedsv2.common.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Post-validator of a CRes: the optional screen texts that the challenge screens show as a pair (a
 * label and its text, the OOB app URL and its label) are sent together or not at all.
 */
public class ChallengeOptionalFieldsValidator implements CustomSchemaValidator {

    /**
     * Each pair is one label and the text it goes with; a pair passes when both sides are present
     * or both are absent.
     */
    private static final String[][] PAIRS = {
            {"expandInfoLabel", "expandInfoText"},
            {"whyInfoLabel", "whyInfoText"},
            {"oobAppURL", "oobAppLabel"},
    };

    @Override
    public boolean shouldValidate(JSONObject json) {
        return "CRes".equals(json.optString("messageType"));
    }

    @Override
    public void validate(JSONObject json) throws SchemaValidationException {
        List<String> missing = new ArrayList<String>();
        for (String[] pair : PAIRS) {
            // A side counts as present when Util.isEmptyField is false for it; only a pair with
            // exactly one side present reports the other side's name.
            boolean first = !Util.isEmptyField(json, pair[0]);
            boolean second = !Util.isEmptyField(json, pair[1]);
            if (first && !second) {
                missing.add(pair[1]);
            } else if (second && !first) {
                missing.add(pair[0]);
            }
        }
        // All the missing names of every pair go into one error, each added to the details with a
        // comma as separator.
        if (!missing.isEmpty()) {
            StringBuilder details = new StringBuilder();
            for (String name : missing) {
                Util.appendUniqueField(details, ",", name);
            }
            JSONError error = JSONError.REQUIRED_ELEMENT_MISSING;
            error.setDetails(details.toString());
            throw new SchemaValidationException(error);
        }
    }
}
