/*
 * Holds a status reply: its data block plus message, status code and status.
 */
package com.obrelia.mplframework.fuelcounter.model

data class TransactionStatusResponse (
    val responseData: TransactionStatusResponseData,
    val message: String,
    val statusCode: String,
    val status: String
)
