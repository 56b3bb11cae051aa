/*
 * Holds only a nullable capture time, kept as a string.
 */
package com.obrelia.mplframework.authorization.model

data class DataDynamic (
    val captureTime: String?
)
