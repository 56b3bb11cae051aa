/*
 * Holds a transaction's global id, its status and whether message push is enabled.
 */
package com.obrelia.mplframework.fuelcounter.model

data class TransactionStatusResponseData (

    val globalTransactionId : String,
    val status : String,
    val messagePushEnabled : Boolean
)
