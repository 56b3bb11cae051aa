package com.adapter.loyalty.utils

import kotlin.jvm.JvmStatic

/**
 * Singleton class keeping the API key, auth token and encryption key in memory.
 */

class AppSessionHeaders private constructor() {

    companion object {
        /**
         * Created eagerly when the companion loads, so every caller shares one instance and its
         * mutable header values.
         */
        private val sObj: AppSessionHeaders = AppSessionHeaders()

        @JvmStatic
        fun getInstance(): AppSessionHeaders {
            return sObj
        }
    }


    /**
     * Starts empty until set; callers read whatever was last assigned, with no synchronization.
     */
    var apiKey: String = String()
    var authToken: String= String()
    var encryptKey: String = String()
        set(key) {
            field = key
        }
}
