/*
 * Holds a worker thread for the payment session timeout read from ConfigManager, sleeping one
 * second at a time, then reports success. It produces no other output.
 */
package com.obrelia.mplframework.receiver

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.obrelia.mpl.common.config.ConfigManager

import java.util.concurrent.TimeUnit

class NotificationWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private var remainingTimeMillis = 0L
    override fun doWork(): Result {
        val timeOutValue = ConfigManager.getInteger(
            "framework",
            "localPaymentSessionTimeOut"
        ).toInt()
        remainingTimeMillis = TimeUnit.SECONDS.toMillis(timeOutValue.toLong())

        // A 300-second timeout becomes 300000 ms, so the loop runs up to 300 one-second sleeps.
        // Stopping the worker also ends the loop early with success.
        while (remainingTimeMillis > 0) {
            remainingTimeMillis -= 1000 // Subtract 1 second
            // Check if the worker should be stopped
            if (isStopped) {
                // Stopped externally; finish successfully
                return Result.success()
            }
            Thread.sleep(1000)
        }
        
        return Result.success()
    }
    

}
