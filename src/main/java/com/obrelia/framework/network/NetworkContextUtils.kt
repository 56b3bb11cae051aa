/*
 * Keeps one process-wide application Context, which stays null until setApplicationContextVal
 * stores it and getApplicationContext returns it.
 */
package com.obrelia.framework.network

import android.content.Context

object NetworkContextUtils {
    private var applicationContext: Context? = null

    @JvmStatic
    fun setApplicationContextVal(appContext: Context) {
        applicationContext = appContext
    }

    fun getApplicationContext(): Context? {
        return applicationContext
    }
}
