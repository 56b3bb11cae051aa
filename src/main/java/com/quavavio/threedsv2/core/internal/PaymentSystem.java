/*
 * Contract that PaymentSystemList relies on: it matches ids against each entry, reads id and card
 * type, forwards device data and calls cleanup.
 */
package com.quavavio.threedsv2.core.internal;

import android.content.Context;

import java.security.PublicKey;
import java.util.List;

import org.json.JSONObject;

public interface PaymentSystem {
    void cleanup();

    String getCardType();

    String getDeviceData(String key);

    List<PublicKey> getDirectoryServerCAPublicKeys();

    String getId();

    String getLogo();

    boolean match(String id);

    void setDeviceData(Context context, JSONObject deviceData);
}
