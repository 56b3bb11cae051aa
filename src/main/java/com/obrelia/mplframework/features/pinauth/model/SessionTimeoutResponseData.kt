/*
 * Holds one nullable, mutable tempToken, the payload type of SessionTimeoutResponse.responseData.
 */
package com.obrelia.mplframework.features.pinauth.model

data class SessionTimeoutResponseData(var tempToken: String?)
