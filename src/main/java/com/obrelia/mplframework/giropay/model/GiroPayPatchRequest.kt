/*
 * Patch request body whose only field is the payment type string.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayPatchRequest(

    val paymentType: String

)
