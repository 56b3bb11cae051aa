/*
 * Carries one nullable offer reference id, whose Gson JSON key is fixed.
 */
package com.obrelia.mplframework.authorization.model

import com.google.gson.annotations.SerializedName

data class Offers (
    @SerializedName("offerReferenceId")
    val offerReferenceId: String?
)
