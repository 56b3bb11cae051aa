/*
 * Immutable value holding a process status and three timestamps, all kept as plain strings.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayProcess(
    val status: String,
    val createdTime: String,
    val expiryTime: String,
    val lastUpdatedTime: String
)
