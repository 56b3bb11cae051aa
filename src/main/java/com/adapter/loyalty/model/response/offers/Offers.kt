/*
 * Holds one loyalty offer's details, its OfferStatus, metadata and partner groups as a
 * serializable value; only title, description and url may be null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

/**
 * Date-time and visibility fields are raw strings, so any parsing happens wherever they are read.
 */
data class Offers (
    val title: String?= null,
    val description: String?= null,
    val url: String?= null,
    val offerReferenceId: String,
    val offerName: String,
    val offerDescription: String,
    val effectiveDateTime: String,
    val expiryDateTime: String,
    val visibleFrom: String,
    val visibleTo: String,
    val registrationFrom: String,
    val registrationTo: String,
    val isUserAcceptanceRequired: Boolean,
    val remainingDays: Int,
    val offerStatus: OfferStatus,
    val metadata: List<MetadataResponse>,
    val partnerGroup: List<String>
): Serializable
