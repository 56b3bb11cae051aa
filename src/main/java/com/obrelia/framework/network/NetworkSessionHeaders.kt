/*
 * Shares one instance through getInstance, whose host URL stays empty until setHostUrl replaces it
 * and getHostUrl reads it.
 */
package com.obrelia.framework.network

class NetworkSessionHeaders {
    companion object {
        private val sObj = NetworkSessionHeaders()

        @JvmStatic
        fun getInstance(): NetworkSessionHeaders {
            return sObj
        }
    }

    fun getHostUrl(): String {
        return hostUrl
    }

    fun setHostUrl(hostUrl: String) {
        this.hostUrl = hostUrl
    }

    private var hostUrl: String = ""
}
