/*
 * Wraps nullable, mutable responseData alongside nullable statusCode, status and message strings.
 */
package com.obrelia.mplframework.features.pinauth.model

data class SessionTimeoutResponse(
        var responseData: SessionTimeoutResponseData?,
        var statusCode: String?,
        var status: String?,
        var message: String?)
