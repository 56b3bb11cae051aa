package com.adapter.loyalty.model.request.card

/**
 * Details (details)
 *
 *
 */ data class Details(
    var provider: String? = null,
    var dataCapture: DataCapture? = null,
    var dataDynamic: DataDynamic? = null,
    var dataStatic: DataStatic? = null
) {

}
