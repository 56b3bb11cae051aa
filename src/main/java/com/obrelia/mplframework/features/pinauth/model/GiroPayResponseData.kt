/*
 * Groups provision and consumer ids with a Process, the GiroPayDeeplink and CardPatchResponse card
 * details.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GiroPayResponseData(
    val provisionId: String,
    val consumerId: String,
    val process: Process,
    val giropay: GiroPayDeeplink,
    val card: CardPatchResponse)
