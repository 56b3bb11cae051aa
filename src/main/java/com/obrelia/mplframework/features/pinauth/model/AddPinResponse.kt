/*
 * Holds five non-null strings: status code, message, status, uComstatusCode and error code.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddPinResponse (
        val statusCode: String,
        val message: String,
        val status: String,
        val uComstatusCode: String,
        val errorCode: String)
