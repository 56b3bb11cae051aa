package com.obrelia.mplframework.authorization.model

/**
 * One name/value pair of the device's additionalInfo list, e.g. "3ds.sdk.timeout" with "5".
 */
data class AdditionalInfo(
    val name: String?,
    val value: String?
)
