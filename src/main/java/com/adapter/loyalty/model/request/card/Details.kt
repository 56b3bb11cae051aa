package com.adapter.loyalty.model.request.card

import java.io.Serializable

/**
 * Details (details)
 *
 *
 */ data class Details(
    var provider: String? = null,
    var dataCapture: DataCapture? = null,
    var dataDynamic: DataDynamic? = null,
    var dataStatic: DataStatic? = null
) : Serializable {

}
