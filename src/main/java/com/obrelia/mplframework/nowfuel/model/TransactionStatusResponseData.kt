/*
 * Holds a transaction's global id, status and message-push flag.
 */
package com.obrelia.mplframework.nowfuel.model

data class TransactionStatusResponseData(val globalTransactionId: String,
										 val status: String,
										 val messagePushEnabled: Boolean)
