/*
 * On every broadcast it receives, calls deleteAllConfigValues on the AppConfigDAO singleton. It
 * ignores the intent's action and extras.
 */
package com.obrelia.mplframework.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ab.android.appconfig.db.AppConfigDAO;

public class AppUpGradeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfigDAO.getInstance().deleteAllConfigValues();
    }
}
