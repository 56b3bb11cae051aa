/*
 * Wraps one transaction's status data with the server's message, status code and status.
 */
package com.obrelia.mplframework.nowfuel.model

data class TransactionStatusResponse (val responseData : TransactionStatusResponseData,
									  val message: String,
									  val statusCode : String,
									  val status: String)
