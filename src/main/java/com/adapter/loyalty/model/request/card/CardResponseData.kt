/*
 * Carries a card-related response as one flat value; every property has a default, mostly null or
 * 0, so any subset can be supplied, and the object can pass through Java serialization.
 */
package com.adapter.loyalty.model.request.card

import com.adapter.loyalty.model.response.offers.AlertDetails
import com.adapter.loyalty.model.response.offers.OfferDetails
import java.io.Serializable

/**
 * Only isLoggedOut, offerDetails, alertDetails and tempToken are var; serializing an instance
 * requires OfferDetails and AlertDetails to be Serializable too.
 */
data class CardResponseData(
    var isLoggedOut: Boolean = false,
    val mpin: String? = null,
    val message: String? = null,
    val paymentType: List<String>? = null,
    val fuellingstatus: String? = null,
    val dashboardUpdate: Int = 0,
    val deviceIdentifier: String? = null,
    val isLoggedIn: Int = 0,
    val isPaymentCardAdded: Int = 0,
    val globalTransactionId: String? = null,
    val displayName: String? = null,
    val cardHolderMessage: String? = null,
    val emailValidated: String? = null,
    val sessionToken: String? = null,
    val fullName: String? = null,
    val cuid: String? = null,
    val email: String? = null,
    var offerDetails: OfferDetails? = null,
    var alertDetails: AlertDetails? = null,

    var tempToken: String? = null,

    ) : Serializable
