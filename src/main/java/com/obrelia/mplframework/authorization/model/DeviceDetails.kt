/*
 * Groups a provider name with optional captured and dynamic data records.
 */
package com.obrelia.mplframework.authorization.model

data class DeviceDetails (
    val provider: String?,
    val dataCapture: DataCapture?,
    val dataDynamic: DataDynamic?
)
