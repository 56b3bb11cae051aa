/*
 * Ties the provision and consumer identifiers to the process state and the deep-link holder.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayResponseData(
    val provisionId: String,
    val consumerId: String,
    val process: GiroPayProcess,
    val giropay: GiroPayUrl
)
