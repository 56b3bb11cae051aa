/*
 * Holds a nullable status code, message and status, plus nested AuthorizeSessionResponseData that
 * may also be null.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AuthorizeSessionResponse (
        val statusCode: String?,
        val message: String?,
        val status: String?,
        val responseData: AuthorizeSessionResponseData?
)
