package com.adapter.loyalty.model.response.offers

import java.io.Serializable

/**
 * alertDialogDetails (alertDialogDetails)
 *
 *
 */ data class AlertDialogDetails(
    var screenTitle: String? = null,
    val  negativeValue: String? = null,
    val  positiveValue: String? = null,
    val  isEnabled: String? = null,
    val  url: String? = null
) : Serializable {

}
