/*
 * Immutable authorization response values; every field is non-null, and the 3-D Secure details are
 * nested in a ThreeDSecureInfo.
 */
package com.obrelia.mplframework.authorization.model

data class ResponseData(
    val currencyNumericCode: Int,
    val pollingTimeOut: Int,
    val globalTransactionId: String,
    val pumpTimeOut:String,
    val pollingTrigger: Int,
    val nowFuelTimeOut: String,
    val preAuthAmount: Double,
    val fuelTtrigger: Int,
    val receiptTrigger: Int,
    val pushEnabled: Boolean,
    val receiptTimeout: Int,
    val status: String,
    val threeDSecureInfo: ThreeDSecureInfo
)
