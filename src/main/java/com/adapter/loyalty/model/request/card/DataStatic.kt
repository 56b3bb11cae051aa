package com.adapter.loyalty.model.request.card

import java.io.Serializable

/**
 * DataStatic (datastatic)
 *
 *
 */ data class DataStatic(
    var os: String? = null,
    var model: String? = null,
    var type: String? = null,
    var osVersion: String? = null
) : Serializable {

}
