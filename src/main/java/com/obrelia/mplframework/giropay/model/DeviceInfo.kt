/*
 * Device information that carries only a single string id.
 */
package com.obrelia.mplframework.giropay.model

data class DeviceInfo(
    val id: String
)
