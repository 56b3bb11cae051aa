/*
 * Provides one shared ResultCallback for a Status result that ignores the result.
 */
package com.obrelia.mplframework.fuelfinder.view.fragments

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

 internal object StopLocationUpdatesCallback : ResultCallback<Status> {
    override fun onResult(status: Status) {
        // Do nothing.
    }
}
