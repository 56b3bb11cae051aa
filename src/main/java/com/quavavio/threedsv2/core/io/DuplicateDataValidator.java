package com.quavavio.threedsv2.core.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Post-validator: each CRes of a transaction (sdkTransID) carries its own ACS counter; a CRes
 * whose acsCounterAtoS was already accepted for the transaction is duplicate data.
 */
public class DuplicateDataValidator implements CustomSchemaValidator {

    /**
     * Shared by all instances and locked on itself: the counters already accepted per sdkTransID,
     * so a new validator for the same transaction still sees earlier CRes.
     */
    private static final Map<String, Set<String>> acceptedCounters = new HashMap<String, Set<String>>();

    private final String sdkTransID;

    public DuplicateDataValidator(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    @Override
    public boolean shouldValidate(JSONObject json) {
        // A validator without a transaction ID, or a message without a counter, is not checked
        // here.
        return !TextUtils.isEmpty(sdkTransID) && "CRes".equals(json.optString("messageType"))
                && json.has("acsCounterAtoS");
    }

    @Override
    public void validate(JSONObject json) throws SchemaValidationException {
        // Counters compare as strings, so "001" and "1" count as different values.
        String counter = json.optString("acsCounterAtoS");
        synchronized (acceptedCounters) {
            Set<String> counters = acceptedCounters.get(sdkTransID);
            if (counters == null) {
                counters = new HashSet<String>();
                acceptedCounters.put(sdkTransID, counters);
            }
            // Set.add is false for a counter already held; the duplicate throws before the
            // completion check below runs.
            if (!counters.add(counter)) {
                JSONError error = JSONError.DUPLICATE_DATA_ELEMENT;
                error.setDetails("acsCounterAtoS");
                throw new SchemaValidationException(error);
            }
            // the last CRes of a transaction ends it, so its counters are no longer kept
            if ("Y".equals(json.optString("challengeCompletionInd"))) {
                acceptedCounters.remove(sdkTransID);
            }
        }
    }
}
