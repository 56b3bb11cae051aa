/*
 * Wraps the single card returned inside a GiroPay patch response.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayPatchResponseData(
    val card: CardPatchResponse
)
