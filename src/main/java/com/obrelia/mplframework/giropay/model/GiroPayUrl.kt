/*
 * Wraps a single non-null deep-link string; the trailing comma after it is allowed by Kotlin.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayUrl(
    val deepLink: String,
)
