/*
 * Runs at boot on a device reported as rooted. It checks root status again and, if it is still
 * reported, passes its own package name to DeviceUtils.clearAppData. All the work runs
 * synchronously in onStartCommand, and the service stops itself whether or not the work succeeded.
 */
package com.obrelia.mplframework.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.utils.DeviceUtils

class BootCompleteService: Service() {
    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var rooted = false
        try {
            rooted = DeviceUtils.isDeviceRooted()
            AppLog.printLog(
                "BootCompleteService",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                "devices rooted:" + rooted
            )
            if (rooted) {
                val packageName: String = packageName
                DeviceUtils.clearAppData(packageName)
            }
        } catch (e: Exception) {
            AppLog.printLog(
                "BootCompleteService",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                "devices rooted:" + rooted + "  msg: " + e.message
            )
        } finally {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
