/*
 * Parsed reply of the payment status call, with responseData carrying the polling, fuel and
 * receipt settings.
 */
package com.obrelia.mplframework.fuelcounter.model

data class PaymentStatusResponse(val responseData: ResponseData,
                                 val message: String,
                                 val statusCode: String,
                                 val status: String,
                                 val uComstatusCode: String)
