/*
 * Groups everything one request carries: the payment type, giropay details, contact email,
 * addresses, the customer's name and birth date, device info, and the list of acceptances.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayRequest(
    val paymentType:String,
    val giropay: GiroPay,
    val email:String,
    val addresses: Addresses,
    val firstName:String,
    val lastName:String,
    val dateOfBirth: DateOfBirth,
    val deviceInfo: DeviceInfo,
    val acceptances: List<Acceptance>

)
