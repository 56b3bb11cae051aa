/*
 * Serializable request to add a card; every field is mutable and defaults to null.
 */
package com.adapter.loyalty.model.request

import java.io.Serializable

data class AddCardRequest (
    var muid: String? = null,
    var paymentType: String? = null,
    var token: Token? = null,
    var dutchAcc: String? = null
) : Serializable
