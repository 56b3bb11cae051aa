/*
 * Trigger and timeout values kept as the server sends them, along with the transaction id and
 * status used for later polling.
 */
package com.obrelia.mplframework.fuelcounter.model

data class ResponseData(val pollingTimeOut: Int,
                        val globalTransactionId: String,
                        val pollingTrigger: Int,
                        val fuelTtrigger: Int,
                        val receiptTrigger: Int,
                        val receiptTimeout: Int,
                        val status: String)
