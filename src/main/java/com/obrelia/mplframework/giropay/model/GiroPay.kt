/*
 * Holds the three return URLs for the success, cancel and error outcomes.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPay(
    val returnUrlSuccess: String,
    val returnUrlCancel: String,
    val returnUrlError: String
)
