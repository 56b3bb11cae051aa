/*
 * Loyalty card entry whose fields Gson maps by their SerializedName keys; isDefault and
 * redeemAvailable have no defaults and must be passed.
 */
package com.obrelia.mplframework.authorization.model

import com.google.gson.annotations.SerializedName

data class Loyalty(
        @SerializedName("offers")
        var offers: List<Offers>? = null,
        @SerializedName("cardId")
        var cardId: String? = null,
        @SerializedName("isDefault")
        var isDefault: Boolean,
        @SerializedName("redeemAvailable")
        var redeemAvailable: Boolean
)
