/*
 * Serializable response envelope with a message, status fields and an optional CardResponseData
 * payload; every field is nullable and defaults to null.
 */
package com.adapter.loyalty.model.response.offers

import com.adapter.loyalty.model.request.card.CardResponseData
import java.io.Serializable

data class CommonResponse(
    var message : String ?=null,
    var statusCode : String ?=null,
    var status : String ?=null,
    var uComstatusCode : String ?=null,
    var responseData : CardResponseData ?=null
) : Serializable
