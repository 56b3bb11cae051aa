/*
 * Holds four non-null status and message strings for a card response.
 */
package com.adapter.loyalty.model.response.offers

/**
 * CardResponse (cardResponse)
 *
 *
 */ data class CardResponse(
    var statusCode: String,
    var message: String,
    var status: String,
    var uComstatusCode: String
) {
    /**
     * No-argument constructor sets all four fields to empty strings.
     */
    constructor() : this("", "", "", "")
}
