/*
 * Keeps separate success, cancel and error return URLs, each of which may be null.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GiroPayReturnUrl(
    val returnUrlSuccess: String?,
    val returnUrlCancel: String?,
    val returnUrlError: String?
)
