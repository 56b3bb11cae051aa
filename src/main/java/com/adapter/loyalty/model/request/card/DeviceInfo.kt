package com.adapter.loyalty.model.request.card

import java.io.Serializable

/**
 * DeviceInfo (deviceInfo)
 *
 *
 */ data class DeviceInfo(
    var additionalInfo: List<AdditionalInfo>? = null,
    var id: String? = null,
    var details: List<Details>? = null,
    var kind: String? = null
) : Serializable {

}
