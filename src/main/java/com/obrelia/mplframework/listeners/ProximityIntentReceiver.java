/*
 * Broadcast receiver that passes each received intent, without inspecting it, to the instance
 * returned by ProximityObserver.getInstance() through updateValue.
 */
package com.obrelia.mplframework.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrelia.mplframework.utils.ProximityObserver;

public class ProximityIntentReceiver extends BroadcastReceiver {

    private static final String TAG = "ProximityIntentReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {

        ProximityObserver.getInstance().updateValue(intent);

    }

}
