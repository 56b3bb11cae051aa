/*
 * Handles the boot broadcast: it logs the event and, only when DeviceUtils reports a rooted
 * device, starts BootCompleteService.
 */
package com.obrelia.mplframework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.utils.DeviceUtils

class BootCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED){
            AppLog.printLog(BootCompleteReceiver::class.java.simpleName, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "BootCompleteReceiver")
            if(DeviceUtils.isDeviceRooted()){
                context.startService(Intent(context, BootCompleteService::class.java))
            }
        }
    }
}
