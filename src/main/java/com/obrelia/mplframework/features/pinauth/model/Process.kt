/*
 * Holds a process status plus created, expiry and last-updated time strings.
 */
package com.obrelia.mplframework.features.pinauth.model

data class Process(
    val status: String,
    val createdTime: String,
    val expiryTime: String,
    val lastUpdatedTime: String)
