/*
 * Holds captured raw data with its capture time and event id, all nullable.
 */
package com.obrelia.mplframework.authorization.model

data class DataCapture (
    val rawData: String?,
    val captureTime: String?,
    val dataEventId: String?
)
