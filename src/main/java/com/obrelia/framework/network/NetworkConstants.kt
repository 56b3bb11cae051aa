package com.obrelia.framework.network

/**
 * Shared constants for HTTP logging in this package.
 */
object NetworkConstants {

    /**
     * Tag used for OkHttp logging
     **/
    const val LOGS = "OkHttp"

    /**
     * Network environment in which HTTP bodies are logged
     **/
    const val ENVIRONMENT = "Staging"
}
