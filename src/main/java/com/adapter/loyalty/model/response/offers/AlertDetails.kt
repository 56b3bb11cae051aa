package com.adapter.loyalty.model.response.offers

/**
 * alertDetails (alertDetails)
 *
 *
 */ data class AlertDetails(
    var alertDialogDetails: List<AlertDialogDetails>? = null,
    var showAlert: Boolean = false
) {

}
