/*
 * Card schema whose device-data hook only logs the collected device data when logging is enabled.
 */
package com.quavavio.threedsv2.paymentsys;

import android.content.Context;

import org.json.JSONObject;

public class CN1Schema extends CardSchema {

    @Override
    public void deviceData(Context context, JSONObject deviceData) {
        if (log.isEnabled())
            log.debug("deviceData " + deviceData.toString());
    }

}
