/*
 * Wraps the loaded payment systems and routes calls to them. Lookups by id return the first entry
 * whose match accepts the id, and device data is forwarded to each entry in list order. The list
 * passed in is kept, not copied, and cleanup empties it.
 */
package com.quavavio.threedsv2.core.internal;

import android.content.Context;

import com.quavavio.threedsv2.core.InvalidInputException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PaymentSystemList {
    private List<PaymentSystem> paymentSystems;

    public PaymentSystemList(List<PaymentSystem> list) {
        super();
        paymentSystems = list;
    }

    /**
     * After cleanup the list field is null, so any further call on this object throws
     * NullPointerException.
     */
    public final void cleanup() {
        for (PaymentSystem paymentSystem : paymentSystems) {
            paymentSystem.cleanup();
        }
        paymentSystems.clear();
        paymentSystems = null;
    }

    public final Map<String, String> getAvailablePaymentSystems() {
        Map<String, String> hashMap = new HashMap();

        for (PaymentSystem paymentSystem : paymentSystems) {
            // Keyed by id, so entries sharing an id keep only the last one's card type.
            hashMap.put(paymentSystem.getId(), paymentSystem.getCardType());
        }
        return hashMap;
    }

    public final PaymentSystem getPaymentSystem(String id) {
        if (id == null) {
            throw new InvalidInputException("Directory Server ID can not be null", null);
        }
        for (PaymentSystem paymentSystem : paymentSystems) {
            if (paymentSystem.match(id)) {
                return paymentSystem;
            }
        }
        throw new InvalidInputException("Invalid Directory Server ID [" + id + "]", null);
    }

    public final void setDeviceData(Context context, JSONObject deviceData) {
        for (PaymentSystem paymentSystem : paymentSystems) {
            paymentSystem.setDeviceData(context, deviceData);
        }
    }

}
