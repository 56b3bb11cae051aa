/*
 * Holds an acceptance record as a pair of type and version strings.
 */
package com.obrelia.mplframework.giropay.model

data class Acceptance(
    val acceptanceType: String,
    val acceptanceVersion: String
)
