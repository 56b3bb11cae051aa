package com.adapter.loyalty.model.response.offers

import java.io.Serializable

/**
 * alertDetails (alertDetails)
 *
 *
 */ data class AlertDetails(
    var alertDialogDetails: List<AlertDialogDetails>? = null,
    var showAlert: Boolean = false
) : Serializable {

}
